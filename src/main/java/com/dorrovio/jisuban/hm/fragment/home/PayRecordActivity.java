/*
 * Paged list of top-up records with pull-to-refresh and load-more. initView sets up the list, the
 * refresh callbacks and the first request for page 1. Every request sends pageNum and pageSize,
 * and payRecordSuccess appends each returned page to recordsDTOS, the list shared with the
 * adapter. A tap on a row opens PayRecordInfoActivity with that row's liveId. payRecordFail moves
 * page back one step after a failed load-more.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.LivePayRecordBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.PayRecordAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.PayRecordController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.PayRecordPrestener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录
 */

public class PayRecordActivity extends BaseMvpActivity<PayRecordPrestener> implements PayRecordController.IView {
    private ImageView img_back;
    private RecyclerView rv_record;
    private SmartRefreshLayout refresh;
    private TextView center_title;

    PayRecordAdapter adapter;
    /**
     * 1-based number of the last page requested; size is how many records are asked for per page.
     */
    private int page = 1;
    private int size = 20;

    @Override
    protected PayRecordPrestener initInject() {
        return new PayRecordPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        img_back = findViewById(R.id.img_back);
        rv_record = findViewById(R.id.rv_record);
        refresh = findViewById(R.id.refresh);
        center_title = findViewById(R.id.center_title);
        center_title.setText("充值记录");
        rv_record.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // recordsDTOS is declared at the end of the class, but field initializers run at
        // construction, so the list already exists when this runs.
        adapter = new PayRecordAdapter(R.layout.item_pay_record, recordsDTOS);
        rv_record.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent i = new Intent(PayRecordActivity.this, com.dorrovio.jisuban.hm.fragment.home.PayRecordInfoActivity.class);
                // PayRecordInfoActivity reads this extra to load the record's detail.
                i.putExtra("liveId", recordsDTOS.get(position).getLiveId());
                startActivity(i);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 and clears the rows before the request, so the refreshed
                // results replace the old ones instead of being added after them.
                page = 1;
                recordsDTOS.clear();
                adapter.notifyDataSetChanged();
                // The refresh indicator closes right away, before the reply arrives.
                refreshLayout.finishRefresh();
                Map<String, Object> params = new HashMap<>();
                params.put("pageNum", page);
                params.put("pageSize", size);
                mPresenter.payRecord(params);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request; if the request fails, payRecordFail
                // moves it back.
                page = page + 1;
                refreshLayout.finishLoadMore();
                Map<String, Object> params = new HashMap<>();
                params.put("pageNum", page);
                params.put("pageSize", size);
                mPresenter.payRecord(params);
            }
        });

        // First load on entry, asking for page 1 with 20 records.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", size);
        mPresenter.payRecord(params);
    }

    @Override
    public void loadData() {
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
    public void payRecordSuccess(LivePayRecordBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Appends rather than replaces, so each page adds to the rows already shown; a reply
            // with another code adds nothing.
            recordsDTOS.addAll(bean.getResult().getRecords());
            adapter.setList(recordsDTOS);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void payRecordFail(String message) {
        // Moves back only above 1. For example, if loading page 3 fails, page goes back to 2 and
        // the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
    }
    List<LivePayRecordBean.ResultDTO.RecordsDTO>  recordsDTOS = new ArrayList<>();
}
