/*
 * Shows a paged list of the user's barter purchases for one status tab, chosen by the "title"
 * argument. A request is sent from initLazyData only once the fragment is visible
 * (setUserVisibleHint) and its view is ready (loadData). Pull-to-refresh resets to page 1,
 * load-more advances the page, and myBuyFail steps it back. myBuySuccess replaces listDTOS on page
 * 1 and appends to it otherwise. The adapter is built on that same list, and every click handler
 * looks up its order by position in it.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.MyBuyListBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.adapter.MyBuyAdapter;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MyBuyListController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MyBuyListPrestener;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.dorrovio.jisuban.hm.ui.mine.QueryShipMessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBuyListFragment extends BaseMvpFragment<MyBuyListPrestener> implements MyBuyListController.IView {
    private RecyclerView rv_order;
    MyBuyAdapter adapter;
    private SmartRefreshLayout refresh;
    private LinearLayout ll_nodata;
    /**
     * One-based page number sent as pageNum; refresh, becoming visible and a confirmed receipt
     * reset it to 1.
     */
    private int page = 1;
    private int size = 20;
    private boolean isVisibleToUser;//显示当前Fragment，判断是否需要加载数据
    protected boolean isDataInitiated;//请求接口，判断是否需要重新加载数据
    private boolean isViewInitiated;
    /**
     * Status filter derived from the title in initLazyData and sent as param.status.
     */
    String status;
    /**
     * Shared with the adapter, so clearing or filling it changes what the RecyclerView shows after
     * a notify.
     */
    List<MyBuyListBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();

    /**
     * The title goes in as a Serializable and is read back with getString in initLazyData, which
     * works because it is a String.
     */
    public static MyBuyListFragment getInstance(String title) {
        MyBuyListFragment fragment = new MyBuyListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Each showing reloads from page 1, so it replaces the list.
        if (isVisibleToUser) {
            page = 1;
            initLazyData();
        }
    }

    @Override
    public void initView() {
        rv_order = getContentView().findViewById(R.id.rv_order);
        refresh = getContentView().findViewById(R.id.refresh);
        ll_nodata = getContentView().findViewById(R.id.ll_nodata);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given listDTOS itself, so rows and click positions stay aligned with this
        // list.
        adapter = new MyBuyAdapter(R.layout.item_my_sell, listDTOS);
        rv_order.setAdapter(adapter);
        adapter.BuyCLick(new MyBuyAdapter.MyBuyClick() {
            @Override
            public void ConfirmRecepitClick(int position) {
                // Taps that NoDoubleClickUtils treats as a double click are dropped, so no second
                // dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                TitleProblemPop titleProblemPop=new TitleProblemPop(getActivity());
                titleProblemPop.setText("温馨提示","为了保证您的售后权益，请确认收到的商品没有任何问题","取消","确定",true);
                titleProblemPop.show();
                titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                    @Override
                    public void cancel() {
                        titleProblemPop.dismiss();
                    }

                    @Override
                    public void sure() {
                        Map<String, Object> map = new HashMap<>();
                        // The order id is read from listDTOS when the user confirms, using the
                        // position passed to the click.
                        map.put("orderId", listDTOS.get(position).getId());
                        // The result arrives in confirmYhOrderSuccess or confirmYhOrderFail.
                        mPresenter.confirmYhOrder(map);
                        titleProblemPop.dismiss();
                    }
                });
            }

            @Override
            public void WuliuWatchClick(int position) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                Intent intent=new Intent(getActivity(), QueryShipMessageActivity.class);
                // The logistics screen receives the order id under the key "id".
                intent.putExtra("id",listDTOS.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MyBuyInfoActivity.class);
                // MyBuyInfoActivity reads this same "buyId" key in its loadData.
                intent.putExtra("buyId", listDTOS.get(position).getId());
                startActivity(intent);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Emptying the list before the request makes the rows disappear until page 1
                // arrives.
                listDTOS.clear();
                adapter.notifyDataSetChanged();
                initLazyData();
                // finishRefresh is called right after the request is issued, not from
                // myBuySuccess.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page fails, myBuyFail steps back, so the next pull asks for the same
                // page again: page 2 failing returns it to 1, and the next load-more requests 2.
                page++;
                initLazyData();
                refresh.finishLoadMore();
            }
        });
    }

    @Override
    public void loadData() {
        // Marks the view as ready; if the tab became visible earlier, this call sends the deferred
        // request.
        isViewInitiated = true;
        initLazyData();
    }

    private void initLazyData() {
        // All three flags must agree; visibility before the view is ready sends nothing, and
        // loadData later retries.
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            String title = getArguments().getString("title");
            // Titles map to status codes, "全部" to an empty filter and "退款/售后" to "100"; any other
            // title leaves status at its previous value, null at first.
            if (title.equals("全部")) {
                status = "";
            } else if (title.equals("待付款")) {
                status = "10";
            } else if (title.equals("待发货")) {
                status = "20";
            } else if (title.equals("待收货")) {
                status = "30";
            } else if (title.equals("退款/售后")) {
                status = "100";
            }
            // Builds the request body, for example the "待发货" tab on page 2 gives {pageNum=2,
            // pageSize=20, param={status=20}}.
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", page);
            map.put("pageSize", size);
            Map<String, Object> param = new HashMap<>();
            param.put("status", status);
            map.put("param", param);
            mPresenter.myBuy(map);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle_order;
    }

    @Override
    public MyBuyListPrestener initPresenter() {
        return new MyBuyListPrestener(this);
    }


    @Override
    public void myBuyFail(String message) {
        // Undoes the increment from load-more, but never goes below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void myBuySuccess(MyBuyListBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Only a non-empty page changes the list; an empty later page leaves the rows and the
            // page number as they are.
            if (bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                // Page 1 replaces the rows rather than adding to them.
                if (page == 1) {
                    listDTOS.clear();
                }
                listDTOS.addAll(bean.getResult().getList());
                if (listDTOS != null && listDTOS.size() > 0) {
                    refresh.setVisibility(View.VISIBLE);
                    ll_nodata.setVisibility(View.GONE);
                } else {
                    refresh.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.VISIBLE);
                }
                adapter.setList(listDTOS);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page hides the list and shows the no-data view.
                if (page == 1) {
                    refresh.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void reLogin(int code) {

    }

    @Override
    public void confirmYhOrderSuccess(Object dto) {
        // The reload starts again from page 1, so the shown rows are replaced with fresh ones.
        page = 1;
        initLazyData();
    }

    @Override
    public void confirmYhOrderFail(String msg) {

    }
}
