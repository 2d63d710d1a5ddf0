/*
 * Builds a home sub-page with entry buttons, a horizontal strip of activity images, a horizontal
 * row of categories and a two-column grid of score-zone items. loadData sends three independent
 * presenter requests: filter, scoreZone and activeList. Each matching success callback fills one
 * list that its adapter already holds. The failure callbacks do nothing, so a failed load leaves
 * that section as it was. The click handlers in initView and setListener only open other screens,
 * passing values from the row at the tapped position.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.AllActiveBean;
import com.galvalio.common.bean.FilterBean;
import com.galvalio.common.bean.HomeBean;
import com.galvalio.common.bean.ScoreZoneBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.HomePayActivity;
import com.dorrovio.jisuban.hm.fragment.home.ScoreDhActivity;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ScoreZoneAdapter;
import com.dorrovio.jisuban.hm.fragment.homeSecond.adapter.ActiveAdapter;
import com.dorrovio.jisuban.hm.fragment.homeSecond.adapter.MoneyZeroAdapter;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.MoneyZeroController;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.MoneyZeroPrestener;
import com.dorrovio.jisuban.hm.ui.home.ClassfiyActivity;
import com.dorrovio.jisuban.hm.ui.home.FilterActivity;
import com.dorrovio.jisuban.hm.ui.home.HomeSearchActivity;
import com.dorrovio.jisuban.hm.web.PubWebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyZeroFragment extends BaseMvpFragment<MoneyZeroPrestener> implements MoneyZeroController.IView {
    private TextView tv_fl;
    /**
     * These entry buttons are wired in setListener, and each one opens another screen.
     */
    private LinearLayout ll_phone_pay, ll_live, ll_living, ll_dui;
    private RelativeLayout ll_recommend_search;
    private RecyclerView rv_type, rv_list;
    MoneyZeroAdapter zeroAdapter;
    ScoreZoneAdapter adapter;
    private int page = 1;
    private int size = 200;
    List<HomeBean.ResultDTO.ClassificationDTO> classList = new ArrayList<>();
    /**
     * LeftList holds the top level of the filter tree, and rightList holds the flattened third
     * level that rv_type shows.
     */
    List<FilterBean.ResultDTO> LeftList = new ArrayList<>();
    List<FilterBean.ResultDTO.ChildrenListDTO.ChildrenArrayDTO> rightList = new ArrayList<>();
    /**
     * These are the rows of the score-zone grid, and scoreZoneSuccess appends to them.
     */
    List<ScoreZoneBean.ResultDTO.ResultDTOS.ListDTO> listbean = new ArrayList<>();
    private RecyclerView rv_active;
    ActiveAdapter activeAdapter;
    List<AllActiveBean.ResultDTO> activeList = new ArrayList<>();

    /**
     * Builds a fragment with the given title stored in its arguments under the key "title".
     */
    public static MoneyZeroFragment get(String title) {
        MoneyZeroFragment contentFragment = new MoneyZeroFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_zero;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ll_phone_pay = getContentView().findViewById(R.id.ll_phone_pay);
        ll_live = getContentView().findViewById(R.id.ll_live);
        ll_living = getContentView().findViewById(R.id.ll_living);
        ll_dui = getContentView().findViewById(R.id.ll_dui);
        ll_recommend_search = getContentView().findViewById(R.id.ll_recommend_search);
        rv_type = getContentView().findViewById(R.id.rv_type);
        rv_list = getContentView().findViewById(R.id.rv_list);
        tv_fl = getContentView().findViewById(R.id.tv_fl);


        rv_active = (RecyclerView) getContentView().findViewById(R.id.rv_active);
        // A single horizontal row. Its adapter holds activeList, which activeListSuccess refills.
        rv_active.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        activeAdapter = new ActiveAdapter(R.layout.item_home_image, activeList);
        rv_active.setAdapter(activeAdapter);

        //类型
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The category row is drawn from rightList, so it stays empty until filterSuccess flattens
        // the filter tree into it.
        zeroAdapter = new MoneyZeroAdapter(R.layout.item_money_zero, rightList);
        rv_type.setAdapter(zeroAdapter);
        zeroAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap that NoDoubleClickUtils reports as a repeat is dropped, so a quick double
                // tap opens one screen. The same guard appears in each setListener handler.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ClassfiyActivity.class);
                // Passes the title and id of the tapped third-level category to ClassfiyActivity.
                intent.putExtra("title", rightList.get(position).getTitle());
                intent.putExtra("categoryId", rightList.get(position).getId());
                startActivity(intent);
            }
        });

        //我能换什么
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ScoreZoneAdapter(R.layout.item_score_zone, listbean);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Sends ShopInfoActivity the row's billing types, its categoryId under the key
                // "title", its id and a fixed visible value of 1.
                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                intent.putExtra("billingType", listbean.get(position).getBillingTypes());
                intent.putExtra("title", listbean.get(position).getCategoryId());
                intent.putExtra("id", listbean.get(position).getId());
                intent.putExtra("visible", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // The three requests go out together and may return in any order. Each callback touches
        // only its own list and adapter, so the order does not matter.
        mPresenter.filter();
        Map<String, Object> params = new HashMap<>();
        // Asks for the first page of up to 200 items, with orderBy sent as the fixed number 61.
        // page stays 1 in this class.
        params.put("currentPage", page);
        params.put("limit", size);
        params.put("orderBy", 61);
        mPresenter.scoreZone(params);

        mPresenter.activeList();
    }

    @Override
    public void setListener() {
        ll_recommend_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent);
            }
        });
        ll_phone_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HomePayActivity.class);
                // Both payment entries open HomePayActivity and differ only in the index extra: 0
                // here and 1 for ll_live.
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
        ll_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HomePayActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
        ll_living.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The web page gets the current user token in its query string, along with
                // isAndroid=true and a fixed statusBarHeight of 40.
                String url = "https://live.example/livestreamh5/" + "?token=" + UserManager.getToken() + "&isAndroid=true&statusBarHeight=" + "40";
                PubWebActivity.startWeb(getActivity(), url, false, "");
            }
        });
        ll_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ScoreDhActivity.class);
                startActivity(intent);
            }
        });
        tv_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), FilterActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void filterSuccess(FilterBean bean) {
        // The reply must carry code "0" and report success. Anything else leaves the category row
        // unchanged.
        if (bean.getCode().equals("0")) {
            if (bean.isSuccess()) {
                LeftList.clear();
                LeftList.addAll(bean.getResult());

                // Clearing first keeps a repeated reply from duplicating entries. The loops then
                // append, in tree order, every child's own children list. For example, two top
                // entries whose children hold 2 and 4, then 0 and 5 grandchildren, give 11
                // categories.
                rightList.clear();
                for (int i = 0; i < LeftList.size(); i++) {
                    for (int i1 = 0; i1 < LeftList.get(i).getChildrenList().size(); i1++) {
                        rightList.addAll(LeftList.get(i).getChildrenList().get(i1).getChildrenList());
                    }
                }
                // setList receives the same rightList object the adapter was created with.
                zeroAdapter.setList(rightList);
                zeroAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void filterFail(String filterFail) {

    }

    @Override
    public void scoreZoneSuccess(ScoreZoneBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Appends without clearing, so each successful reply adds its rows after those already
            // shown. For example, 200 shown plus a reply of 200 gives 400.
            listbean.addAll(bean.getResult().getResult().getList());
            adapter.setList(listbean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scoreZoneFail(String filterFail) {

    }


    @Override
    public void activeListSuccess(AllActiveBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Unlike the score grid, the activity strip is replaced by each successful reply.
            activeList.clear();
            activeList.addAll(bean.getResult());
            activeAdapter.setList(activeList);
            activeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void activeListFail(String filterFail) {

    }

    @Override
    public void reLogin(int loginType) {

    }

    @Override
    public MoneyZeroPrestener initPresenter() {
        // The presenter is built with this fragment as its view, so results come back through the
        // success and failure callbacks above.
        return new MoneyZeroPrestener(this);
    }
}
