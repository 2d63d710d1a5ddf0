/*
 * Shows score-zone items in a two-column grid. loadData sends a fixed query through the presenter,
 * and scoreZoneSuccess adds the returned items to listbean, the list the adapter draws from.
 * Tapping a grid cell opens ShopInfoActivity with that item's fields.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.ScoreZoneBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ScoreZoneAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.ScoreZoneController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.ScoreZonePrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreZoneActivity extends BaseMvpActivity<ScoreZonePrestener> implements ScoreZoneController.IView {
    private ImageView iv_back;
    private RecyclerView rv_zone;
    /**
     * page and size go out as currentPage and limit in loadData; neither is changed here, so each
     * request asks for the first page of up to 200 items.
     */
    private int page=1;
    private int size=200;
    /**
     * The adapter and the click handler both read this list, so a tapped position indexes the same
     * item the grid shows.
     */
    List<ScoreZoneBean.ResultDTO.ResultDTOS.ListDTO> listbean=new ArrayList<>();
    ScoreZoneAdapter adapter;
    @Override
    protected ScoreZonePrestener initInject() {
        return new ScoreZonePrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_zong;
    }

    @Override
    public void initView() {
        iv_back=findViewById(R.id.iv_back);
        rv_zone=findViewById(R.id.rv_zone);
        rv_zone.setLayoutManager(new GridLayoutManager(this,2));
        adapter=new ScoreZoneAdapter(R.layout.item_score_zone,listbean);
        rv_zone.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent(ScoreZoneActivity.this,ShopInfoActivity.class);
                // The "title" extra is filled with the category id, not a display name.
                intent.putExtra("billingType",listbean.get(position).getBillingTypes());
                intent.putExtra("title",listbean.get(position).getCategoryId());
                intent.putExtra("id",listbean.get(position).getId());
                intent.putExtra("visible",1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage",page);
        map.put("limit",size);
        // Fixed filter values are sent with every request alongside the paging fields.
        map.put("orderBy",61);
        map.put("maxMoney",990);
        mPresenter.scoreZone(map);
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void scoreZoneSuccess(ScoreZoneBean bean) {
        // Items are added only when both the success flag is set and the code is "0"; any other
        // response leaves the grid unchanged.
        if (bean.isSuccess()&&bean.getCode().equals("0")){
            // The items are appended, so a second successful load would add to the items already
            // shown.
            listbean.addAll(bean.getResult().getResult().getList());
            adapter.setList(listbean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failure is not reported, and the grid keeps its current items.
     */
    @Override
    public void scoreZoneFail(String s) {

    }
}
