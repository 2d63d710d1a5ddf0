/*
 * Shows a store's products in a two-column grid, filtered by the status in
 * UserStoreActivity.userStatus. loadData, pull-to-refresh and the two status buttons all call
 * userStoreInfo with that status, type 0 and storeUserId(). userStoreInfoSuccess then replaces the
 * whole list. There is no paging: each response is the full list, and load-more only ends its
 * animation. Tapping a product opens YhDetailActivity. An empty result shows a message that
 * depends on the status, along with the publish button that opens BarterPublishActivity.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.YhDetailActivity;
import com.dorrovio.jisuban.hm.ui.home.adapter.UserStoreShopListAdapter;
import com.dorrovio.jisuban.hm.ui.home.mvp.UserStoreShopListController;
import com.dorrovio.jisuban.hm.ui.home.mvp.UserStoreShopListPrestener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserStoreShopListFragment extends BaseMvpFragment<UserStoreShopListPrestener> implements UserStoreShopListController.IView {

    private TextView tv_sell;
    private TextView tv_none;
    private TextView tv_nodata_content;
    private TextView tv_publish;
    private SmartRefreshLayout refresh;
    private RecyclerView rv_order;
    private LinearLayout ll_nodata;
    /**
     * Used by storeUserId() only when the "title" argument is missing.
     */
    public static int id;
    /**
     * Puts the id in the arguments under "title" as well; the requests read it back from there.
     */
    public static UserStoreShopListFragment get(int id){
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", id);
        UserStoreShopListFragment fragment = new UserStoreShopListFragment();
        UserStoreShopListFragment.id=id;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the id put in by get(); the static field is the fallback.
     */
    private int storeUserId() {
        Bundle args = getArguments();
        return args != null && args.containsKey("title") ? args.getInt("title") : id;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_store_shop_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tv_sell = (TextView) getContentView().findViewById(R.id.tv_sell);
        tv_none = (TextView) getContentView().findViewById(R.id.tv_none);
        tv_nodata_content = (TextView) getContentView().findViewById(R.id.tv_nodata_content);
        tv_publish = (TextView) getContentView().findViewById(R.id.tv_publish);
        refresh = (SmartRefreshLayout) getContentView().findViewById(R.id.refresh);
        rv_order = (RecyclerView) getContentView().findViewById(R.id.rv_order);
        ll_nodata = (LinearLayout) getContentView().findViewById(R.id.ll_nodata);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Map<String, Object> params=new HashMap<>();
                // The status comes from a static field on UserStoreActivity, so a refresh repeats
                // whichever status was last set there.
                params.put("status",UserStoreActivity.userStatus);
                params.put("type",0);
                params.put("userId",storeUserId());
                mPresenter.userStoreInfo(params);
                // The spinner is stopped right after sending and does not wait for the response.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only ends the animation. No further page is requested, since the whole list
                // comes in one response.
                refreshLayout.finishLoadMore();
            }
        });
        // Two columns, with the adapter built over the list field declared below.
        rv_order.setLayoutManager(new GridLayoutManager(getActivity(),2));
        adapter = new UserStoreShopListAdapter(R.layout.item_user_store_shop, list);
        rv_order.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                Intent intent=new Intent(getActivity(), YhDetailActivity.class);
                // Both extras come from the tapped product, read from the list the adapter was
                // given.
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("userId",list.get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // First fetch, using whatever status is currently stored in UserStoreActivity.userStatus.
        Map<String, Object> params=new HashMap<>();
        params.put("status",UserStoreActivity.userStatus);
        params.put("type",0);
        params.put("userId",storeUserId());
        mPresenter.userStoreInfo(params);
    }

    @Override
    public void setListener() {
        tv_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // The status is set before the params are built, so the request and the
                // empty-state text chosen later both use 0. The chosen button gets shape_57b31c_4
                // with white text, and the other gets shape_dedede_4.
                UserStoreActivity.userStatus=0;
                Map<String, Object> params=new HashMap<>();
                params.put("status",UserStoreActivity.userStatus);
                params.put("type",0);
                params.put("userId",storeUserId());
                mPresenter.userStoreInfo(params);
                tv_sell.setBackgroundResource(R.drawable.shape_57b31c_4);
                tv_sell.setTextColor(getResources().getColor(R.color.white));
                tv_none.setBackgroundResource(R.drawable.shape_dedede_4);
                tv_none.setTextColor(getResources().getColor(R.color.color_666));
            }
        });
        tv_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Mirror of the other button: status 1 is stored, requested and highlighted.
                UserStoreActivity.userStatus=1;
                Map<String, Object> params=new HashMap<>();
                params.put("status",UserStoreActivity.userStatus);
                params.put("type",0);
                params.put("userId",storeUserId());
                mPresenter.userStoreInfo(params);

                tv_none.setBackgroundResource(R.drawable.shape_57b31c_4);
                tv_none.setTextColor(getResources().getColor(R.color.white));
                tv_sell.setBackgroundResource(R.drawable.shape_dedede_4);
                tv_sell.setTextColor(getResources().getColor(R.color.color_666));
            }
        });
        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                Intent intent=new Intent(getActivity(), BarterPublishActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public UserStoreShopListPrestener initPresenter() {
        return new UserStoreShopListPrestener(this);
    }

    @Override
    public void reLogin(int resultType) {

    }

    List<UserStoreInfoBean.ResultDTO.ListDTO> list=new ArrayList<>();
    UserStoreShopListAdapter adapter;
    @Override
    public void userStoreInfoSuccess(UserStoreInfoBean userBaseBean) {
        if (userBaseBean.isSuccess() && userBaseBean.getCode().equals("0")) {
            // The list is always replaced, never added to. When the result is empty, the adapter
            // is not notified of the clear; the grid is hidden instead.
            list.clear();
            list.addAll(userBaseBean.getResult().getList());
            if (list!=null&&list.size()>0){
                refresh.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                tv_publish.setVisibility(View.GONE);

            }else {
                // The message is chosen from the status when the response arrives. If the status
                // changes while a request is in flight, the text follows the newer status.
                if(UserStoreActivity.userStatus==0){
                    tv_nodata_content.setText("目前暂无在售商品，敬请期待后续更新~");
                }else {
                    tv_nodata_content.setText("尚未卖出的宝贝们，正在等待它们的主人~");
                }
                tv_publish.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void userStoreInfoFail(String msg) {

    }
}
