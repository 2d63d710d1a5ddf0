/*
 * Lists the energy-spend records in a single list, loaded lazily like the gain tab but without
 * pull-to-refresh or load-more. initLazyData sends the request only once the view is built and the
 * page is visible. EnergyFinishListSuccess fills the shared rows list or shows the no-data view.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.EnergyFinishListBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.home.adapter.EnergyUseRecAdatper;
import com.dorrovio.jisuban.hm.ui.home.mvp.EnergyUseRecController;
import com.dorrovio.jisuban.hm.ui.home.mvp.EnergyUseRecPrestener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Spend-record tab: asks the server for list type 2 and shows the rows with EnergyUseRecAdatper.
 */
public class EnergyUseRecFragment extends BaseMvpFragment<EnergyUseRecPrestener> implements EnergyUseRecController.IView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_order;
    private LinearLayout ll_nodata;
    EnergyUseRecAdatper adapter;
    private int page = 1;
    private int size = 20;
    String minPrice = "";
    String maxPrice = "";
    List<EnergyFinishListBean.ResultDTO.ListDTO> list = new ArrayList<>();
    static String titleBar = "";

    /**
     * Stores the tab title in the arguments for initLazyData to read back.
     */
    public static Fragment get(String title) {
        EnergyUseRecFragment fragment = new EnergyUseRecFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public void initView() {
        ll_nodata = getContentView().findViewById(R.id.ll_nodata);
        refreshLayout = getContentView().findViewById(R.id.refresh);
        rv_order = getContentView().findViewById(R.id.rv_order);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Uses the same row layout as the gain tab, with its own adapter class.
        adapter = new EnergyUseRecAdatper(R.layout.item_energy_get, list);
        rv_order.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
    }

    /**
     * Records visibility for the lazy-load guard and tries to load when the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            initLazyData();
        }
    }

    /**
     * 视图是否已经初始化
     */
    private boolean isViewInitiated;
    /**
     * 当前 Fragment 是否可见
     */
    private boolean isVisibleToUser;
    /**
     * 数据是否已经初始化过了
     */
    protected boolean isDataInitiated;

    /**
     * Marks the view as built and tries the load; data goes out only once this has run and the
     * page is also visible.
     */
    @Override
    public void loadData() {
        isViewInitiated = true;
        initLazyData();
    }

    private void initLazyData() {
        // Skips the request until the page is both visible and built, or when isDataInitiated is
        // set.
        if (!isVisibleToUser || !isViewInitiated || isDataInitiated) return;
        titleBar = getArguments().getString("title");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", size);
        Map<String, Object> paramMap = new HashMap<>();
        // Type 2 selects spend records; the paging fields match the gain tab's request.
        paramMap.put("type", 2);
        map.put("param", paramMap);
        mPresenter.EnergyFinishList(map);
    }

    @Override
    public void reLogin(int code) {

    }

    @Override
    public EnergyUseRecPrestener initPresenter() {
        return new EnergyUseRecPrestener(this);
    }

    @Override
    public void EnergyFinishListSuccess(EnergyFinishListBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // A non-empty first page replaces the rows; an empty or null one hides the list and
            // shows the no-data view.
            if (page == 1) {
                if (bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_nodata.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(bean.getResult().getList());
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(bean.getResult().getList());
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void EnergyFinishListString(String message) {

    }
}
