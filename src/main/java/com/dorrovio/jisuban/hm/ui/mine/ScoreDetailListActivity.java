/*
 * Lists score usage records in pages of 20, with pull-to-refresh and load-more. page tracks the
 * page last requested: loadData and refresh ask for page 1, load-more asks for the next one, and
 * scoreDetailListSuccess either replaces the list for page 1 or appends to it. A failed request
 * steps page back, so the next load-more asks for the same page again.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.ScoreDetailBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.mine.adapter.ScoreDetailListAdapter;
import com.dorrovio.jisuban.hm.ui.mine.mvp.ScoreDetailListController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.ScoreDetailListPrestener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreDetailListActivity extends BaseMvpActivity<ScoreDetailListPrestener> implements ScoreDetailListController.IView {
    private ImageView img_back;
    private TextView center_title;
    private RecyclerView rv_list;
    private SmartRefreshLayout refresh;
    private LinearLayout ll_nodata;
    /**
     * Starts at 1; only the refresh and load-more listeners and the fail callback change it.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so clearing it here empties the view on the next
     * notifyDataSetChanged.
     */
    List<ScoreDetailBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();
    ScoreDetailListAdapter adapter;
    @Override
    protected ScoreDetailListPrestener initInject() {
        return new ScoreDetailListPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_score_detail_list;
    }

    @Override
    public void initView() {
        img_back=findViewById(R.id.img_back);
        center_title=findViewById(R.id.center_title);
        rv_list=findViewById(R.id.rv_list);
        ll_nodata=findViewById(R.id.ll_nodata);
        refresh=findViewById(R.id.refresh);
        center_title.setText("积分消费记录");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The refresh spinner is closed at once, before the reply arrives.
                refreshLayout.finishRefresh();
                // Clearing before the request leaves the list blank until page 1 comes back.
                listDTOS.clear();
                adapter.notifyDataSetChanged();
                Map<String, Object> map = new HashMap<>();
                map.put("currentPage", page);
                map.put("limit", 20);
                mPresenter.scoreDetailList(map);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; e.g. from page 2 this asks for page 3, and a
                // failure brings page back to 2.
                page = page + 1;
                refreshLayout.finishLoadMore();
                Map<String, Object> map = new HashMap<>();
                map.put("currentPage", page);
                map.put("limit", 20);
                mPresenter.scoreDetailList(map);
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter=new ScoreDetailListAdapter(R.layout.item_score_detail,listDTOS);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }


    @Override
    public void loadData() {
        Map<String,Object> map=new HashMap<>();
        map.put("currentPage",page);
        map.put("limit",20);
        mPresenter.scoreDetailList(map);

    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    public void scoreDetailListSuccess(ScoreDetailBean bean) {
        if(bean.isSuccess()&&bean.getCode().equals("0")){
            // Page 1 decides between list and empty view; with no rows the refresh layout itself
            // is hidden, so pull-to-refresh can no longer be reached on this screen.
            if (page == 1) {
                listDTOS.clear();
                listDTOS.addAll(bean.getResult().getList());
                if (listDTOS != null && listDTOS.size() > 0) {
                    adapter.setList(listDTOS);
                    adapter.notifyDataSetChanged();
                    refresh.setVisibility(View.VISIBLE);
                    ll_nodata.setVisibility(View.GONE);
                } else {
                    refresh.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended even when they are empty, and the empty view is never
                // shown for them.
                listDTOS.addAll(bean.getResult().getList());
                adapter.setList(listDTOS);
                adapter.notifyDataSetChanged();
                refresh.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void scoreDetailListFail(String errorMsg) {
        // The guard keeps page at 1 or more; a failed page-1 request leaves it at 1.
        if (page > 1) {
            page = page - 1;
        }
    }
}
