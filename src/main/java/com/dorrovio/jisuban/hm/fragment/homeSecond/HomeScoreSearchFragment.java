/*
 * Lists shop search results for one tab in a two-column grid, loading them page by page through
 * the presenter's shopList call, filtered to billing type 2 and a keyword. Requests wait until the
 * tab is both visible and its view is initialised. setUserVisibleHint, loadData, pull-to-refresh
 * and load-more all call initLazyData, which reads the keyword from HomeSearchActivity. The
 * keyword callback registered by refreshOnSearch sends a separate page-1 request with the typed
 * word and empty price bounds. shopListSuccess merges each reply into shopList, the list shared by
 * the adapter and the click handler, and shopListFail winds the page number back after a failed
 * load.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.ShopListBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.fragment.homeSecond.adapter.RecommendListAdapter;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.HomeScoreSearchController;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.HomeScoreSearchPrestener;
import com.dorrovio.jisuban.hm.ui.home.HomeSearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeScoreSearchFragment extends BaseMvpFragment<HomeScoreSearchPrestener> implements HomeScoreSearchController.IView  {

    /**
     * Becomes true in loadData; initLazyData sends nothing until this and isVisibleToUser are both
     * true.
     */
    private boolean isViewInitiated;
    private boolean isVisibleToUser;
    protected boolean isDataInitiated;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page number of the next request; 1 means the reply replaces the list.
     */
    private int page = 1;
    /**
     * Twenty items per page.
     */
    private int size = 20;
    private RecyclerView rv_order;
    private LinearLayout ll_nodata;
    RecommendListAdapter shopListAdpater;
    /**
     * Same list object the adapter was built with; the click handler reads items from it by
     * position.
     */
    List<ShopListBean.ResultDTO.ListDTO> shopList = new ArrayList<>();
    static String titleBar="";
    /**
     * Sent as the price bounds by initLazyData; while they stay empty, no range is given.
     */
    String minPrice="";
    String maxPrice="";

    /**
     * Stores the tab label under the "title" argument.
     */
    public static HomeScoreSearchFragment get(String type) {
        HomeScoreSearchFragment fra = new HomeScoreSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", type);
        fra.setArguments(bundle);
        return fra;
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ll_nodata = (LinearLayout) getContentView().findViewById(R.id.ll_nodata);
        refreshLayout = (SmartRefreshLayout) getContentView().findViewById(R.id.refresh);

        rv_order = (RecyclerView) getContentView().findViewById(R.id.rv_order);
        rv_order.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopListAdpater = new RecommendListAdapter(R.layout.item_shop_home, shopList);
        rv_order.setAdapter(shopListAdpater);
        shopListAdpater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Passes the tapped shop's billing types, category id and id to the detail screen,
                // with visible set to 1.
                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                intent.putExtra("billingType", shopList.get(i).getBillingTypes());
                intent.putExtra("title", shopList.get(i).getCategoryId());
                intent.putExtra("id", shopList.get(i).getId());
                intent.putExtra("visible", 1);
                startActivity(intent);

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The grid is emptied at once and the spinner closed before the new reply arrives;
                // with page back at 1 the reply replaces the list.
                page = 1;
                shopList.clear();
                shopListAdpater.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                initLazyData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page; on failure shopListFail moves back, so a failed page 4
                // leaves page at 3.
                page++;
                refreshLayout.finishLoadMore();
                initLazyData();
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Saved first, because refreshOnSearch registers the keyword callback only while this flag
        // is true.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (getActivity() != null) {
                refreshOnSearch(getActivity());
            }
            // Each showing searches the current word again from page 1.
            page = 1;
            initLazyData();
        }
    }


    @Override
    public void loadData() {
        isViewInitiated = true;
        initLazyData();
    }

    private void initLazyData() {
        // Returns early until both the view is ready (loadData) and the tab is visible; the later
        // of the two sends the first request.
        if (!isVisibleToUser || !isViewInitiated || isDataInitiated) {
            return;
        }
        titleBar = getArguments().getString("bean");
        // The billing-type filter is a list holding the single value 2.
        List<Integer> list = new ArrayList<>();
        list.add(2);
        //获取商店
        Map<String,Object> map000 = new HashMap<>();
        map000.put("billingTypes", list);
        map000.put("currentPage", page);
        map000.put("limit",size);
        map000.put("minPrice",minPrice);
        map000.put("maxPrice",maxPrice);
        // Keyword read from HomeSearchActivity's static title, shared by every tab that reads it.
        map000.put("title",HomeSearchActivity.title);
        mPresenter.shopList(map000);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // At attach the callback is registered only if a visibility hint came first; otherwise
        // setUserVisibleHint registers it when the tab is shown.
        refreshOnSearch(activity);
    }

    /** The tab on screen, at attach or when shown, is the one a typed keyword refreshes. */
    private void refreshOnSearch(Activity activity) {
        // Requires HomeSearchActivity as host; the cast throws ClassCastException for any other
        // activity.
        if (isVisibleToUser){
            // 转换activity
            HomeSearchActivity mainActivity = (HomeSearchActivity) activity;
            // 调用方法

            mainActivity.YhListRefresh(new HomeSearchActivity.SearchItemRefresh() {
                @Override
                public void SearchItemRefreshs(String s) {
                    // Each typed keyword restarts at page 1 with empty price bounds and the word
                    // s, so the reply replaces the list.
                    page = 1;
                    List<Integer> list = new ArrayList<>();
                    list.add(2);
                    //获取商店
                    Map<String,Object> map000 = new HashMap<>();
                    map000.put("billingTypes", list);
                    map000.put("currentPage", page);
                    map000.put("limit",size);
                    map000.put("minPrice","");
                    map000.put("maxPrice","");
                    map000.put("title",s);
                    mPresenter.shopList(map000);
                }
            });
        }
    }

    @Override
    public void shopListSuccess(ShopListBean bean) {
        // A reply counts only if it succeeded with code "0"; otherwise the empty view replaces the
        // list even when earlier pages were showing.
        if (bean.isSuccess() && bean.getCode().equals("0")){
            // Page 1 replaces the items, later pages append: after pages 1 and 2 of 20 items each,
            // the grid holds 40.
            if (page==1){
                shopList.clear();
                shopList.addAll(bean.getResult().getList());
            }else {
                shopList.addAll(bean.getResult().getList());
            }
            shopListAdpater.setList(shopList);
            shopListAdpater.notifyDataSetChanged();
            // Shows the empty view when no items are held, otherwise the list, never both.
            if (shopList != null && shopList.size()>0){
                ll_nodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }else {
                ll_nodata.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }else {
            ll_nodata.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void shopListFail(String errorMsg) {
        // Reverts the load-more increment so the next load-more asks for the same page again; page
        // stays at least 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void reLogin(int re) {

    }

    @Override
    public HomeScoreSearchPrestener initPresenter() {
        return new HomeScoreSearchPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }
}
