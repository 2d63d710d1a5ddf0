/*
 * Shows search results as a two-column grid, loaded in pages of 200 through the presenter's yhtype
 * request and drawn by the callbacks yhtypeSuccess and yhtypeFail. initLazyData sends a request
 * only after the view is set up (loadData) and while the page is visible (setUserVisibleHint). A
 * callback handed to the host search activity also sends one, so a new search word reloads page 1.
 * Pull-to-refresh and load-more change the shared page counter before they request, and the
 * callbacks read that counter to choose between replacing and appending rows and to decide whether
 * to step it back. listDTOS is the single list that the adapter and the click handler share.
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
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.YhDetailActivity;
import com.dorrovio.jisuban.hm.fragment.home.adapter.YhItemAdapter;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.HomeYhSearchController;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.HomeYhSearchPrestener;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.ui.home.HomeSearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.galvalio.common.di.exception.NetErrorException;

public class HomeYhSearchFragment extends BaseMvpFragment<HomeYhSearchPrestener> implements HomeYhSearchController.IView {
    private LinearLayout ll_nodata;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_order;
    /**
     * page is 1-based and is sent as pageNum. It is reset to 1 for each new search, showing or
     * refresh, and the callbacks step it back when a later page is rejected.
     */
    private int page = 1;
    private int size = 200;
    YhItemAdapter adapter;
    int loginType;

    String minPrice = "";
    String maxPrice = "";

    private boolean isViewInitiated;
    protected boolean isDataInitiated;
    private boolean isVisibleToUser;

    /**
     * The backing list is owned by this fragment and handed to the adapter, so clearing or adding
     * here changes the grid once the adapter is notified.
     */
    List<YhMoreTypeBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();

    static String titleBar;

    /**
     * Builds a fragment with the given title stored in its arguments under the key "title".
     */
    public static HomeYhSearchFragment get(String title) {
        HomeYhSearchFragment contentFragment = new HomeYhSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ll_nodata = getContentView().findViewById(R.id.ll_nodata);
        refreshLayout = getContentView().findViewById(R.id.refresh);
        rv_order = getContentView().findViewById(R.id.rv_order);
        // Two columns, scrolling vertically.
        rv_order.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        adapter = new YhItemAdapter(R.layout.item_yh, listDTOS);
        rv_order.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap that NoDoubleClickUtils reports as a repeat is dropped, so a quick double
                // tap opens the detail screen only once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), YhDetailActivity.class);
                // The adapter position indexes the same listDTOS the adapter draws, so the id and
                // userId belong to the tapped cell.
                intent.putExtra("id", listDTOS.get(position).getId());
                intent.putExtra("userId", listDTOS.get(position).getUserId());
                startActivity(intent);
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared and redrawn before the request, so old results disappear even
                // if the request fails. The spinner closes at once rather than when the reply
                // arrives.
                page = 1;
                listDTOS.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                initLazyData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request and is rolled back if the
                // request fails.
                page++;
                // The load-more spinner closes before the reply returns, and the new rows are
                // appended later in yhtypeSuccess.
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
        this.isVisibleToUser = isVisibleToUser;
        if (this.isVisibleToUser) {
            // Registering needs the host activity, which is null while the fragment is detached.
            // The request below still passes through the guards in initLazyData.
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
        // The request in initLazyData goes out only when this flag is set, the page is visible and
        // isDataInitiated is false. Whichever of loadData and setUserVisibleHint runs second
        // therefore sends it.
        isViewInitiated = true;
        initLazyData();
    }

    private void initLazyData() {
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            titleBar = getArguments().getString("bean");
            Map<String, Object> map = new HashMap<>();
            // The body has the shape {pageNum, pageSize, param: {name, saleLevel, cateId}}. The
            // search word comes from the static HomeSearchActivity.title, and the two filters are
            // sent empty.
            map.put("pageNum", page);
            map.put("pageSize", size);
            Map<String, Object> params = new HashMap<>();
            params.put("name", HomeSearchActivity.title);
            params.put("saleLevel", "");
            params.put("cateId", "");

            map.put("param", params);
            mPresenter.yhtype(map);

        }

    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // This registers only if the page is already marked visible. Otherwise registration
        // happens later in setUserVisibleHint.
        refreshOnSearch(activity);
    }

    private void refreshOnSearch(Activity activity) {
        // The refresh callback is registered whenever the page is on screen (at attach or shown).
        // The cast requires the host to be HomeSearchActivity. The callback searches with the name
        // it is given and starts again from the first page.
        if (isVisibleToUser) {
            ((HomeSearchActivity) activity).YhListRefresh(new HomeSearchActivity.SearchItemRefresh() {
                @Override
                public void SearchItemRefreshs(String name) {
                    // Builds the same body as initLazyData but uses the word passed by the host,
                    // and it has no visibility guards, so it runs whenever the host calls it.
                    titleBar = getArguments().getString("bean");
                    page = 1;
                    Map<String, Object> map = new HashMap<>();
                    map.put("pageNum", page);
                    map.put("pageSize", size);
                    Map<String, Object> params = new HashMap<>();
                    params.put("name", name);
                    params.put("saleLevel", "");
                    params.put("cateId", "");

                    map.put("param", params);
                    mPresenter.yhtype(map);

                }
            });
        }

    }

    @Override
    public void yhtypeSuccess(YhMoreTypeBean bean) {
        // Clears any failure code left by an earlier yhtypeFail.
        loginType = 0;
        // A failed or non-"0" response on the first page, or a null list, shows the empty view and hides the refresh
        // layout along with the list.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            if (bean.getResult().getList() != null) {
                // Page 1 replaces the rows and later pages append to them. For example, with 200
                // rows shown, a page 2 reply of 200 leaves 400 rows.
                if (page == 1) {
                    listDTOS.clear();
                    listDTOS.addAll(bean.getResult().getList());
                } else {
                    listDTOS.addAll(bean.getResult().getList());
                }
                // setList receives the same listDTOS object the adapter was built with.
                adapter.setList(listDTOS);
                adapter.notifyDataSetChanged();
                if (listDTOS != null && listDTOS.size() > 0) {
                    ll_nodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            // A rejected later page leaves the current rows on screen and steps the counter back.
            // For example, load-more moves page from 2 to 3, the reply is rejected, and page
            // returns to 2, so the next load-more asks for page 3 again.
            if (page > 1) {
                page--;
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void yhtypeFail(int loginType) {
        // The code is kept in the field until the next success resets it. A failure, unlike a
        // rejected reply, never changes which views are visible.
        this.loginType = loginType;
        if (page > 1) {
            page--;
        }
        // A code of -1 or NetErrorException.KICKED_OFFLINE opens the relogin dialog from
        // AccountManger. Any other code only rolls the page back.
        if (loginType == -1 || loginType == NetErrorException.KICKED_OFFLINE) {
            AccountManger.getInstance().ReloginDialog(getActivity());
        }
    }


    @Override
    public void reLogin(int loginType) {

    }

    @Override
    public HomeYhSearchPrestener initPresenter() {
        return new HomeYhSearchPrestener(this);
    }
}
