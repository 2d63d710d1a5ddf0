/*
 * Shows a two-column grid of shop items filtered by a points range, loading them a page at a time
 * through the presenter. The first request waits until `loadData` has marked the view ready and
 * `setUserVisibleHint` has marked the fragment visible; whichever of the two comes last sends it.
 * Pull-to-refresh restarts at page 1 and load-more asks for the next page. Results come back in
 * `shopListSuccess`, which replaces the list on page 1 and appends otherwise, while `shopListFail`
 * rolls the page back.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.ShopListBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.fragment.homeSecond.adapter.RecommendListAdapter;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.RecommendListController;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.RecommendListPrestener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendListFragment extends BaseMvpFragment<RecommendListPrestener> implements RecommendListController.IView {

    /**
     * Static, so every instance shares it; each request overwrites it with that fragment's own tab
     * title.
     */
    static String titleBar;

    private RecyclerView rv_item_hy;
    private LinearLayout ll_nodata;
    private SmartRefreshLayout refresh;
    /**
     * Next page to request, starting at 1; `size` is the page length sent as "limit".
     */
    private int page = 1;
    private int size = 20;
    /**
     * The same list instance backs the adapter and the click handler, so it is changed in place
     * rather than reassigned.
     */
    List<ShopListBean.ResultDTO.ListDTO> shopList = new ArrayList<>();
    String minPrice = "";
    String maxPrice = "";
    private boolean isVisibleToUser;
    RecommendListAdapter shopListAdpater;
    protected boolean isDataInitiated;
    private boolean isViewInitiated;

    /**
     * Stores the tab title under "bean"; `initLazyData` reads it back with `getString` to choose
     * the price range.
     */
    public static RecommendListFragment get(String string) {
        RecommendListFragment fragment = new RecommendListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", string);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Each showing reloads from page 1, so it replaces the list.
        if (this.isVisibleToUser) {
            page = 1;
            initLazyData();
        }
    }

    @Override
    public void loadData() {
        isViewInitiated = true;
        initLazyData();
    }

    /**
     * Sends a request only once both the visibility flag and the view-ready flag are true.
     */
    private void initLazyData() {
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            Bundle bundle = getArguments();
            titleBar = bundle.getString("bean");
            // Maps the tab title to the price bounds, for example "21~30积分" gives min "21" and max
            // "30". A title matching none of these leaves the previous bounds, which start empty.
            if (titleBar.equals("全部")){
                minPrice = "";
                maxPrice = "";
            }else if (titleBar.equals("0~20积分")){
                minPrice = "0";
                maxPrice = "20";
            }else if (titleBar.equals("21~30积分")){
                minPrice = "21";
                maxPrice = "30";
            }else if (titleBar.equals("31~40积分")){
                minPrice = "31";
                maxPrice = "40";
            }else if (titleBar.equals("41~50积分")){
                minPrice = "41";
                maxPrice = "50";
            }else if (titleBar.equals("50积分以上")){
                minPrice = "50";
                maxPrice = "9999999";
            }
            // Each request filters on the single billing type 2 and sends an empty title.
            List<Integer> billingTypes = new ArrayList<>();
            billingTypes.add(2);
            Map<String, Object> stringObjectMap= new HashMap<>();
            stringObjectMap.put("billingTypes",billingTypes);
            stringObjectMap.put("currentPage",page);
            stringObjectMap.put("limit",size);
            stringObjectMap.put("minPrice",minPrice);
            stringObjectMap.put("maxPrice",maxPrice);
            stringObjectMap.put("title","");
            mPresenter.shopList(stringObjectMap);
        }
    }

    @Override
    public void initView() {

        rv_item_hy = getContentView().findViewById(R.id.rv_item_hy);
        refresh = getContentView().findViewById(R.id.refresh);
        ll_nodata = getContentView().findViewById(R.id.ll_nodata);
        rv_item_hy.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopListAdpater = new RecommendListAdapter(R.layout.item_shop_home, shopList);
        rv_item_hy.setAdapter(shopListAdpater);
        // Opens the detail screen for the tapped item, reading it from `shopList` by adapter
        // position.
        shopListAdpater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), ShopInfoActivity.class);
                intent.putExtra("billingType",shopList.get(position).getBillingTypes());
                // The category id is sent under the key "title".
                intent.putExtra("title",shopList.get(position).getCategoryId());
                intent.putExtra("id",shopList.get(position).getId());
                intent.putExtra("visible",1);
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and the grid redrawn before the request, so stale rows
                // vanish at once. `finishRefresh` is called right away, not when data arrives.
                page=1;
                shopList.clear();
                shopListAdpater.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                List<Integer> billingTypes = new ArrayList<>();
                billingTypes.add(2);
                Map<String, Object> stringObjectMap= new HashMap<>();
                stringObjectMap.put("billingTypes",billingTypes);
                stringObjectMap.put("currentPage",page);
                stringObjectMap.put("limit",size);
                stringObjectMap.put("minPrice",minPrice);
                stringObjectMap.put("maxPrice",maxPrice);
                stringObjectMap.put("title","");
                mPresenter.shopList(stringObjectMap);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so it asks for the next page. If that request
                // fails, `shopListFail` decrements it, so the next load-more retries the same
                // page.
                page++;
                refreshLayout.finishLoadMore();
                List<Integer> billingTypes = new ArrayList<>();
                billingTypes.add(2);
                Map<String, Object> stringObjectMap= new HashMap<>();
                stringObjectMap.put("billingTypes",billingTypes);
                stringObjectMap.put("currentPage",page);
                stringObjectMap.put("limit",size);
                stringObjectMap.put("minPrice",minPrice);
                stringObjectMap.put("maxPrice",maxPrice);
                stringObjectMap.put("title","");
                mPresenter.shopList(stringObjectMap);
            }
        });

    }

    @Override
    public void shopListSuccess(ShopListBean data) {
        // Ignores responses that are not marked successful or whose code is not "0"; the list and
        // page are left unchanged.
        if (data.isSuccess() && data.getCode().equals("0")) {
            // Page 1 replaces the contents, which covers both refresh and a fresh showing. Later
            // pages append, for example page 2 adds items 21 to 40.
            if (page == 1) {
                shopList.clear();
                shopList.addAll(data.getResult().getList());
            } else {
                shopList.addAll(data.getResult().getList());
            }
            // Hands the updated list to the adapter, then redraws the grid.
            shopListAdpater.setList(shopList);
            shopListAdpater.notifyDataSetChanged();
        }
    }

    @Override
    public void shopListFail(String errorMsg) {
        // Undoes the load-more increment, for example page 3 failing goes back to 2. Page 1 is not
        // lowered, so `page` never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void reLogin(int loginStatue) {

    }


    @Override
    public void setListener() {

    }

    /**
     * Creates the presenter bound to this view; `mPresenter` sends every `shopList` request.
     */
    @Override
    public RecommendListPrestener initPresenter() {
        return new RecommendListPrestener(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the `rv_item_hy`, `refresh` and `ll_nodata` views that
        // `initView` looks up.
        return R.layout.fragment_yh_item;
    }

}
