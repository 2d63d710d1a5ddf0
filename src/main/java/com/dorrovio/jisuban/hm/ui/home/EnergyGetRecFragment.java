/*
 * Lists the energy-gain records as a paged list that supports pull to refresh and loading more. It
 * loads lazily, and a request goes out only when the view is built, the page is visible and no
 * request is pending. Those three flags are set from loadData, setUserVisibleHint and the refresh
 * callbacks. Results come back in EnergyFinishListSuccess, where page 1 replaces the list and
 * later pages append to it. A failure rolls the page back and clears the pending flag so the next
 * attempt can go through.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.EnergyFinishListBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.home.adapter.EnergyGetRecAdapter;
import com.dorrovio.jisuban.hm.ui.home.mvp.EnergyGetController;
import com.dorrovio.jisuban.hm.ui.home.mvp.EnergyGetPrestener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gain-record tab: asks the server for list type 1 and shows the rows with EnergyGetRecAdapter.
 */
public class EnergyGetRecFragment extends BaseMvpFragment<EnergyGetPrestener> implements EnergyGetController.IView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_order;
    private LinearLayout ll_nodata;
    EnergyGetRecAdapter adapter;
    /**
     * Starts at 1 and is 1-based, and moves with refresh, load-more and failure rollback.
     */
    private int page = 1;
    private int size = 20;
    String minPrice = "";
    String maxPrice = "";
    List<EnergyFinishListBean.ResultDTO.ListDTO> list = new ArrayList<>();
    static String titleBar = "";

    /**
     * Stores the tab title in the arguments so initLazyData can read it back after the fragment is
     * recreated.
     */
    public static EnergyGetRecFragment get(String title) {
        EnergyGetRecFragment fragment = new EnergyGetRecFragment();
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
        adapter = new EnergyGetRecAdapter(R.layout.item_energy_get, list);
        rv_order.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The spinner is stopped right away, before the request goes out, so it does not
                // wait for the response.
                refreshlayout.finishRefresh();
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                // Clearing the flag lets initLazyData pass its guard and send page 1 again.
                isDataInitiated = false;
                initLazyData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Moves to the next page and reopens the guard; EnergyFinishListString moves the
                // page back if this request fails.
                refreshlayout.finishLoadMore();
                page += 1;
                isDataInitiated = false;
                initLazyData();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Records visibility for the lazy-load guard, and a page becoming visible tries to load at
     * once.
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
     * Called by the base class after the view is ready; it is one of the two triggers that must
     * both have fired before data loads.
     */
    @Override
    public void loadData() {
        isViewInitiated = true;
        initLazyData();
    }

    private void initLazyData() {
        // Any of the three flags can block the load: not visible, view not built, or a request
        // already sent.
        if (!isVisibleToUser || !isViewInitiated || isDataInitiated) return;
        titleBar = getArguments().getString("title");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", size);
        Map<String, Object> paramMap = new HashMap<>();
        // Type 1 selects gain records; the spend tab sends 2 with the same request shape.
        paramMap.put("type", 1);
        map.put("param", paramMap);
        mPresenter.EnergyFinishList(map);
        // Setting this after sending keeps later visibility changes from sending a duplicate
        // request for the same page.
        isDataInitiated = true;
    }

    @Override
    public void reLogin(int code) {

    }

    @Override
    public EnergyGetPrestener initPresenter() {
        return new EnergyGetPrestener(this);
    }

    @Override
    public void EnergyFinishListSuccess(EnergyFinishListBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // For page 1, a non-empty result replaces the rows, and an empty or null result hides
            // the list and shows the no-data view in its place.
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
            } else if (bean.getResult().getList() != null) {
                // Pages after the first are appended to the rows already shown; a null list adds
                // nothing.
                list.addAll(bean.getResult().getList());
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void EnergyFinishListString(String message) {
        // Undoes the load-more increment so the same page is asked for again next time, and never
        // goes below 1.
        if (page > 1) {
            page -= 1;
        }
        isDataInitiated = false;
    }
}
