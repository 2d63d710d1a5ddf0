/*
 * Shows a screen with a horizontal row of top categories, a pager of five tabs and a two-column,
 * paged item list with sort toggles. The base class's lifecycle hooks tie it together: initView
 * finds views and wires the adapters, pager and refresh listeners; setListener wires the
 * navigation and sort clicks; and loadData asks the presenter for the categories and the first
 * list page. Presenter callbacks then fill topType and listDTOS and refresh their adapters. page,
 * priceRuler and integralRuler are shared state that every list request reads through loadList.
 * Click and refresh handlers change that state, clear the list and reload.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.bean.YhTopTypeBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.view.ViewPagerForScrollView;
import com.galvalio.common.widget.tablayout.OnTabSelectListener;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.YhDetailActivity;
import com.dorrovio.jisuban.hm.fragment.home.YhItemFragment;
import com.dorrovio.jisuban.hm.fragment.home.adapter.YhItemAdapter;
import com.dorrovio.jisuban.hm.fragment.home.adapter.YhMoreAdapter;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.YhMoreFragmentController;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.YhMoreFragmentPrestener;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.ui.home.HomeSearchActivity;
import com.dorrovio.jisuban.hm.ui.home.BarterPublishActivity;
import com.dorrovio.jisuban.hm.ui.home.UserStoreActivity;
import com.dorrovio.jisuban.hm.ui.home.YhAllTypeActivity;
import com.dorrovio.jisuban.hm.ui.home.YhClassfiyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.galvalio.common.di.exception.NetErrorException;

/**
 * Acts as the view side of the presenter contract: it sends requests through mPresenter and
 * receives the results through the yh*Success and yh*Fail callbacks.
 */
public class YhMoreFragment extends BaseMvpFragment<YhMoreFragmentPrestener> implements YhMoreFragmentController.IView {

    private RelativeLayout ll_recommend_search;

    private LinearLayout ll_all;
    private ImageView iv_publish;
    private RecyclerView rv_yh;
    SlidingTabLayout stl_tab;
    ViewPagerForScrollView vp_order;
    TextView tv_all;
    TextView tv_score;
    TextView tv_pricc;
    LinearLayout ll_score;
    LinearLayout ll_price;
    ImageView iv_score;
    ImageView iv_price;
    private RecyclerView rv_list;
    private SmartRefreshLayout refresh;
    /**
     * Holds the index of the last selected or reselected pager tab, written by the tab listener
     * set in initTab.
     */
    int pos = 0;
    YhItemAdapter itemAdapter;

    /**
     * Factory that puts str into the arguments under the key "title". The arguments are attached
     * before the fragment is returned.
     */
    public static YhMoreFragment get(String str) {
        YhMoreFragment fragment = new YhMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", str);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Every view lookup here goes through getContentView(), so the base class must have
        // inflated getLayoutId() before initView runs.
        ll_all = getContentView().findViewById(R.id.ll_all);
        iv_publish = getContentView().findViewById(R.id.iv_publish);
        rv_yh = getContentView().findViewById(R.id.rv_yh);
        stl_tab = getContentView().findViewById(R.id.stl_tab);
        vp_order = getContentView().findViewById(R.id.vp_order);
        ll_recommend_search = getContentView().findViewById(R.id.ll_recommend_search);
        tv_all = getContentView().findViewById(R.id.tv_all);
        tv_score = getContentView().findViewById(R.id.tv_score);
        tv_pricc = getContentView().findViewById(R.id.tv_pricc);
        ll_score = getContentView().findViewById(R.id.ll_score);
        ll_price = getContentView().findViewById(R.id.ll_price);
        iv_score = getContentView().findViewById(R.id.iv_score);
        iv_price = getContentView().findViewById(R.id.iv_price);
        rv_list = getContentView().findViewById(R.id.rv_list);
        refresh = getContentView().findViewById(R.id.refresh);
        ll_nodata = getContentView().findViewById(R.id.ll_nodata);

        // The item list is a two-column grid backed directly by listDTOS, so later adds and clears
        // on that list are what the adapter shows.
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        itemAdapter = new YhItemAdapter(R.layout.item_yh, listDTOS);
        rv_list.setAdapter(itemAdapter);
        // Opens the item owner's store. pos is looked up in listDTOS, the list the adapter was
        // built on, and its user id is sent as the "id" extra.
        itemAdapter.UserInfoClick(new YhItemAdapter.UserInfoClick() {
            @Override
            public void UserListener(int pos) {
                if (com.galvalio.common.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), UserStoreActivity.class);
                intent.putExtra("id", listDTOS.get(pos).getUserId());
                startActivity(intent);
            }
        });
        // Opens item detail with both the item id and its owner's id, taken from listDTOS at the
        // clicked position.
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (com.galvalio.common.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //详情
                Intent intent = new Intent(getActivity(), YhDetailActivity.class);
                intent.putExtra("id", listDTOS.get(position).getId());
                intent.putExtra("userId", listDTOS.get(position).getUserId());
                startActivity(intent);
            }
        });
        // Pull-to-refresh goes back to page 1 and empties the grid before requesting. The
        // indicator is closed at once rather than when the response comes back.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refreshLayout.finishRefresh();
                listDTOS.clear();
                itemAdapter.notifyDataSetChanged();
                loadList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances one page per pull. yhListSuccess adds the new page to the items already
                // shown.
                page = page + 1;
                refreshLayout.finishLoadMore();
                loadList();
            }
        });


        // Horizontal strip of top-level categories backed by topType, which starts empty and is
        // filled later by yhtopTypeSuccess.
        rv_yh.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new YhMoreAdapter(R.layout.item_yh_more, topType);
        rv_yh.setAdapter(adapter);
        // Opens the category screen with the tapped category's id taken from topType.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //一级页面
                Intent intent = new Intent(getActivity(), YhClassfiyActivity.class);
                intent.putExtra("categoryId", topType.get(position).getId());
                startActivity(intent);
            }
        });
        // Both lists are cleared before refilling so that a repeated initView does not add the
        // five tabs twice. titles and mFragmentList must stay the same length, because the pager
        // adapter indexes both by position.
        titles.clear();
        mFragmentList.clear();
        titles.add("全部");
        titles.add("全积分");
        titles.add("1折现金");
        titles.add("2折现金");
        titles.add("3折现金");
        initTab(titles);


    }


    /**
     * Builds one YhItemFragment per title, in order, and binds the pager through the child
     * fragment manager. The tab strip is attached only after the adapter is set. The pager starts
     * on the first tab.
     */
    private void initTab(List<String> titles) {
        for (String title : titles) {
            mFragmentList.add(YhItemFragment.get(title));
        }
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_order.setAdapter(mAdapter);

        stl_tab.setViewPager(vp_order, titles);
        vp_order.setCurrentItem(0);
        // Both selecting and reselecting a tab only record its index in pos. Neither one triggers
        // a reload.
        stl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pos = position;
                Log.i(TAG, "onTabSelectdd: " + position);
            }

            @Override
            public void onTabReselect(int position) {
                pos = position;
            }
        });


    }

    /**
     * Pager adapter and the page fragments it serves. mFragmentList is filled only by initTab.
     */
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    private List<String> titles = new ArrayList<>();


    /**
     * Starts the category request and the first page request; the two responses arrive
     * independently through their own callbacks.
     */
    @Override
    public void loadData() {
        mPresenter.yhtopType();
        loadList();

    }

    @Override
    public YhMoreFragmentPrestener initPresenter() {
        return new YhMoreFragmentPrestener(this);
    }

    /**
     * Search opens without the double-click guard, while publish and all-categories ignore a
     * repeated tap.
     */
    @Override
    public void setListener() {
        ll_recommend_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent);

            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (com.galvalio.common.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //去发布
                Intent intent = new Intent(getActivity(), BarterPublishActivity.class);

                startActivity(intent);
            }
        });
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (com.galvalio.common.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), YhAllTypeActivity.class);
                startActivity(intent);
            }
        });
        // The "all" option resets both sort rules to empty, greys the other labels, restores both
        // arrows to up and reloads from page 1.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (com.galvalio.common.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_all.setTextColor(getResources().getColor(R.color.color_333));
                tv_score.setTextColor(getResources().getColor(R.color.color_666));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                iv_score.setImageResource(R.mipmap.icon_filter_price_up);
                iv_price.setImageResource(R.mipmap.icon_filter_price_up);
                integralRuler = "";
                priceRuler = "";
                page = 1;
                listDTOS.clear();
                itemAdapter.notifyDataSetChanged();
                loadList();
            }
        });

        // Score sort cycles between two directions and clears the price rule. Starting from "",
        // the first tap gives "0" with the up arrow, the next gives "1" with the down arrow, and
        // after that the value alternates between "0" and "1".
        ll_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (com.galvalio.common.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_all.setTextColor(getResources().getColor(R.color.color_666));
                tv_score.setTextColor(getResources().getColor(R.color.color_333));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                priceRuler = "";
                // Any value other than "0", including the empty string left by another option,
                // leads to "0".
                if (integralRuler.equals("0")) {
                    integralRuler = "1";
                    iv_score.setImageResource(R.mipmap.icon_filter_price_down);

                } else {
                    integralRuler = "0";
                    iv_score.setImageResource(R.mipmap.icon_filter_price_up);

                }
                page = 1;
                listDTOS.clear();
                itemAdapter.notifyDataSetChanged();
                loadList();

            }
        });

        // Price sort works like score sort but on priceRuler and clears integralRuler. So at most
        // one of the two rules is non-empty in any request.
        ll_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (com.galvalio.common.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_all.setTextColor(getResources().getColor(R.color.color_666));
                tv_score.setTextColor(getResources().getColor(R.color.color_666));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_333));
                integralRuler = "";
                if (priceRuler.equals("0")) {
                    priceRuler = "1";
                    iv_price.setImageResource(R.mipmap.icon_filter_price_down);

                } else {
                    priceRuler = "0";
                    iv_price.setImageResource(R.mipmap.icon_filter_price_up);

                }
                page = 1;
                listDTOS.clear();
                itemAdapter.notifyDataSetChanged();
                loadList();

            }
        });

    }

    /**
     * Serves the pager from mFragmentList and titles by position, so both must hold the same
     * number of entries.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }

    @Override
    public void reLogin(int loginType) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yh_more;
    }


    /**
     * Current 1-based page number and page size sent by loadList. page is reset to 1 by refresh
     * and sort changes, raised by load-more, and stepped back by yhListFail.
     */
    private int page = 1;
    private int size = 20;

    int loginType;
    YhMoreAdapter adapter;
    public static String cateIds = "";
    List<YhTopTypeBean.ResultDTO> topType = new ArrayList<>();

    /**
     * Backing list for the item grid and the source that the click handlers read positions from.
     */
    List<YhMoreTypeBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();
    LinearLayout ll_nodata;


    /**
     * Sort rules sent with each list request. "" means no sort on that field, and "0" or "1" is
     * the direction chosen by the toggles.
     */
    String priceRuler = "";
    String integralRuler = "";

    /**
     * Builds the request as {pageNum, pageSize, param:{...}}. Every filter in param is sent as an
     * empty string except the two sort rules, which take the current field values. With page 3 the
     * request asks for items 41 to 60 at 20 per page.
     */
    private void loadList() {
        Map<String, Object> map = new HashMap<>();

        map.put("pageNum", page);
        map.put("pageSize", size);
        Map<String, Object> para = new HashMap<>();
        para.put("name", "");
        para.put("minPrice", "");
        para.put("maxPrice", "");
        para.put("delivery", "");
        para.put("releaseTime", "");
        para.put("saleLevel", "");
        para.put("cateId", "");
        para.put("cateTwoId", "");
        para.put("priceRuler", priceRuler);
        para.put("integralRuler", integralRuler);

        map.put("param", para);
        mPresenter.yhList(map);
    }

    /**
     * Resets loginType to 0 on any reply. The strip is refilled only when the reply is marked
     * successful with code "0", in which case topType is fully replaced.
     */
    @Override
    public void yhtopTypeSuccess(YhTopTypeBean bean) {
        loginType = 0;
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            //全部类型
            topType.clear();
            topType.addAll(bean.getResult());
            adapter.setList(topType);
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Stores the failure type. Only -1 or a kicked-offline code brings up the re-login dialog, and
     * other failures are ignored here.
     */
    @Override
    public void yhtopTypeFail(int loginType) {
        this.loginType = loginType;
        if (loginType == -1 || loginType == NetErrorException.KICKED_OFFLINE) {
            AccountManger.getInstance().ReloginDialog(getActivity());
        }
    }

    @Override
    public void yhListSuccess(YhMoreTypeBean bean) {
        // Both the success flag and a code of "0" are required, so any other code leaves the
        // current list and empty-state views as they were. Only the first page clears listDTOS,
        // so a load-more page is added to the shown items.
        if (bean.isSuccess() && bean.getCode().equals("0")) {

            if (page == 1) {
                listDTOS.clear();
            }
            // A non-empty page is appended and the grid is shown. A null or empty page shows the
            // empty view only when nothing is already listed. For example, an empty page 3 after
            // two full pages leaves the 40 items visible.
            if (bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                listDTOS.addAll(bean.getResult().getList());
                itemAdapter.setList(listDTOS);
                itemAdapter.notifyDataSetChanged();
                rv_list.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            } else if (listDTOS.isEmpty()) {
                ll_nodata.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The string argument is not read. Only the page counter changes.
     */
    @Override
    public void yhListFail(String loginType) {
        // Steps back the page that load-more advanced, so the next pull asks for the same page
        // again. Page 1 is never decremented, so page stays at least 1.
        if (page > 1) {
            page--;
        }
    }
}
