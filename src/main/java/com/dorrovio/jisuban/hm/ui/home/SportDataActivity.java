/*
 * Shows sport data records as a paged list, 20 per page. loadData asks the presenter for page 1,
 * pull-to-refresh resets to page 1, and pull-up requests the next page. sportListSuccess replaces
 * the rows for page 1 and appends them otherwise. sportListFail steps the page counter back so the
 * same page is asked for again.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.SportListBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.home.adapter.SportDataAdapter;
import com.dorrovio.jisuban.hm.ui.home.mvp.SportDataController;
import com.dorrovio.jisuban.hm.ui.home.mvp.SportDataPrestener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportDataActivity extends BaseMvpActivity<SportDataPrestener> implements SportDataController.IView {

    private SmartRefreshLayout refresh;
    private RecyclerView rv_list;
    private TextView center_title;
    private ImageView img_back;
    SportDataAdapter adapter;
    //当前页码
    private int page = 1;
    private int size = 20;

    List<SportListBean.ResultDTO.ListDTO> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_data;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        img_back = (ImageView) findViewById(R.id.img_back);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("运动数据");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SportDataAdapter(R.layout.item_sport_data, list);
        rv_list.setAdapter(adapter);
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // The spinner is closed at once, before the request returns, so it never waits on
                // the network.
                refresh.finishRefresh();
                page = 1;
                Map<String, Object> map = new HashMap<>();
                map.put("pageNum", page);
                map.put("pageSize", size);
                mPresenter.sportList(map);

            }
        });
        //加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                refresh.finishLoadMore();
                // Raised before the request is sent; if the request fails, sportListFail lowers it
                // again.
                page++;
                Map<String, Object> map = new HashMap<>();
                map.put("pageNum", page);
                map.put("pageSize", size);
                mPresenter.sportList(map);
            }
        });
    }

    @Override
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", size);
        mPresenter.sportList(map);
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected SportDataPrestener initInject() {
        return new SportDataPrestener(this);
    }

    @Override
    public void sportListSuccess(SportListBean bean) {
        // Both checks must pass; otherwise the rows are left as they are.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // page is read when the answer arrives, e.g. after pages 1 and 2 are loaded a refresh
            // sets page back to 1 and the next success replaces every row.
            if (page == 1) {
                list.clear();
                list.addAll(bean.getResult().getList());
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            } else {
                list.addAll(bean.getResult().getList());
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void sportListFail(String error) {
        // Example: pages 1 to 3 are shown, load-more sets page to 4, the call fails and page
        // returns to 3, so the next pull-up asks for page 4 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

}
