/*
 * Shows one tab's page of listings as a two-column grid and loads it lazily, once the page is both
 * visible and its view is ready. setUserVisibleHint and loadData each set one readiness flag and
 * then call initLazyData. When both flags are set, initLazyData turns the tab title from the
 * arguments into a sale-level filter and asks the presenter for page 1. The presenter answers
 * through yhtypeSuccess, which fills the list and switches between grid and empty text, or through
 * yhtypeFail. Tapping a card or its user area opens a detail or store screen for that row.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.YhItemAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.YhItemController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.YhItemPrestener;
import com.dorrovio.jisuban.hm.fragment.homeSecond.YhMoreFragment;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.ui.home.UserStoreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.galvalio.common.di.exception.NetErrorException;

public class YhItemFragment extends BaseMvpFragment<YhItemPrestener> implements YhItemController.IView {
    private TextView tv_nodata;
    private RecyclerView rv_item_hy;
    YhItemAdapter adapter;
    /**
     * Set from setUserVisibleHint; one of the two conditions initLazyData needs before it sends a
     * request.
     */
    private boolean isVisibleToUser; // 是否对用户可见
    /**
     * Set only in loadData, so no request goes out before the views from initView exist.
     */
    private boolean isViewInitiated; // 视图是否初始化
    /**
     * Checked by initLazyData to stop a repeat request once data is loaded.
     */
    protected boolean isDataInitiated;
    private int page = 1;
    private int size = 20;
    /**
     * Static, so every instance of this fragment shares it, and each initLazyData call overwrites
     * it with its own tab's title.
     */
    static String titleBar;
    int loginType;
    /**
     * Stays null if the title matches none of the known tabs, and that null is then sent as the
     * filter.
     */
    String saleLevel = null;
    /**
     * The adapter is built on this same list, so row positions from click callbacks index straight
     * into it.
     */
    List<YhMoreTypeBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();
    /**
     * The title is stored as a Serializable under "bean"; since a String is Serializable,
     * initLazyData can read it back with getString.
     */
    public static YhItemFragment get(String titleBars) {
        YhItemFragment fragment = new YhItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", titleBars);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this on page changes, so swiping to a tab is what triggers its first
        // load.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        initLazyData();
    }

    @Override
    public void initView() {
        tv_nodata = getContentView().findViewById(R.id.tv_nodata);
        rv_item_hy = getContentView().findViewById(R.id.rv_item_hy);
        // Span count 2 with vertical orientation gives two columns that scroll down.
        rv_item_hy.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
       adapter = new YhItemAdapter(R.layout.item_yh, listDTOS);
        rv_item_hy.setAdapter(adapter);
        adapter.UserInfoClick(new YhItemAdapter.UserInfoClick() {
            @Override
            public void UserListener(int pos) {
                // Drops taps that come too soon after the last one, so one tap can't open the
                // store screen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), UserStoreActivity.class);
                // The row's user id is sent under the key "id".
                intent.putExtra("id", listDTOS.get(pos).getUserId());
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent in=new Intent(getActivity(), YhDetailActivity.class);
                // The detail screen gets both the listing id and its owner's user id.
                in.putExtra("id",listDTOS.get(pos).getId());
                in.putExtra("userId",listDTOS.get(pos).getUserId());
                startActivity(in);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // Marks the view as ready, then retries the load in case the page was already visible.
        isViewInitiated = true;
        initLazyData();
    }

    @Override
    public void setListener() {

    }
    private void initLazyData() {
        if(isVisibleToUser && isViewInitiated && !isDataInitiated){
         titleBar = getArguments().getString("bean");
         // map the tab title to the sale level filter
         if(titleBar.equals("全部"))
         {
          // The first tab sends an empty sale level; the others map to "0" to "3", so a tab titled
          // "2折现金" sends "2".
          saleLevel=  "";
         }else if(titleBar.equals("全积分")){
             saleLevel="0";
         }else if(titleBar.equals("1折现金"))
         {
             saleLevel="1";
         }else if(titleBar.equals("2折现金"))
         {
             saleLevel="2";
         }else if(titleBar.equals("3折现金"))
         {
             saleLevel="3";
         }
            // The body is nested: pageNum 1 and pageSize 20 at the top, and name, saleLevel and
            // cateId under "param", with cateId read from YhMoreFragment's static field.
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", page);
            map.put("pageSize", size);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", "");
            map1.put("saleLevel",saleLevel);
            map1.put("cateId", YhMoreFragment.cateIds);
            map.put("param",map1);
            mPresenter.yhtype(map);
        }

    }
    @Override
    public YhItemPrestener initPresenter() {
        return new YhItemPrestener(this);
    }
    @Override
    public void reLogin(int status) {

    }

    @Override
    public void yhtypeSuccess(YhMoreTypeBean yhMoreTypeBean) {
        // A reply marks the session as fine again before its content is checked.
        loginType = 0;
        if (yhMoreTypeBean.isSuccess()) {
            if (yhMoreTypeBean.getCode().equals("0")) {
                // The old rows are cleared only when the reply carries success with code "0";
                // other replies leave the grid as it was.
                listDTOS.clear();
                if (yhMoreTypeBean.getResult().getList()!= null) {
                    if(yhMoreTypeBean.getResult().getList().size()>0) {
                        listDTOS.addAll(yhMoreTypeBean.getResult().getList());
                        adapter.setList(listDTOS);
                        adapter.notifyDataSetChanged();
                        rv_item_hy.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                    }else {
                        // An empty list and a null list both hide the grid and show the no-data
                        // text.
                        tv_nodata.setVisibility(View.VISIBLE);
                        rv_item_hy.setVisibility(View.GONE);
                    }
                }else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv_item_hy.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void yhtypeFail(int loginType) {
        this.loginType = loginType;
        // Only -1 and KICKED_OFFLINE open the re-login dialog; other codes are just stored in
        // loginType.
        switch (loginType) {
            case -1:
            case NetErrorException.KICKED_OFFLINE:
                AccountManger.getInstance().ReloginDialog(getActivity());
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_yh_item;
    }
}
