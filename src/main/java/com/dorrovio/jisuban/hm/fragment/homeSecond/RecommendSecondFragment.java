/*
 * Builds a screen with a search entry, shortcut tiles, an image banner, a set of tabbed list pages
 * and a two-column product grid that pages through results from the presenter. initView binds the
 * views, builds the grid and the tab pages, and wires pull-to-refresh and load-more. loadData asks
 * the presenter for the banner, the user's VIP info and the first product page, and setListener
 * attaches the tile clicks. Results come back through the IView callbacks: the banner is rebuilt,
 * the VIP status that decides where the open tile leads is stored, and grid items are replaced or
 * appended. The page field is shared by the refresh and load-more handlers, the initial load and
 * both product-list callbacks.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.HomeBean;
import com.galvalio.common.bean.OneMoneyBean;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.bean.UserVipInfoBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.DeviceIDUtil;
import com.galvalio.common.utils.GlideImageLoader;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.view.ViewPagerForScrollView;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.HomePayActivity;
import com.dorrovio.jisuban.hm.fragment.home.ScoreDhActivity;
import com.dorrovio.jisuban.hm.fragment.home.ScoreZoneActivity;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.fragment.homeSecond.adapter.RecommendListAdapter;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.RecommendSecondController;
import com.dorrovio.jisuban.hm.fragment.homeSecond.mvp.RecommendSecondPrestener;
import com.dorrovio.jisuban.hm.ui.home.EngerActivity;
import com.dorrovio.jisuban.hm.ui.home.HomeSearchActivity;
import com.dorrovio.jisuban.hm.ui.mine.UserVipInfoActivity;
import com.dorrovio.jisuban.hm.web.BridgeWebViews;
import com.dorrovio.jisuban.hm.web.PubWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.youth.banner.BannerConfig;

public class RecommendSecondFragment extends BaseMvpFragment<RecommendSecondPrestener> implements RecommendSecondController.IView {

    private RelativeLayout ll_recommend_search;
    private LinearLayout ll_phone_pay;
    private LinearLayout ll_live;
    private LinearLayout ll_living;
    private LinearLayout ll_dui;
    private LinearLayout ll_home_enger;
    private LinearLayout ll_open;
    private LinearLayout ll_goods;
    private LinearLayout ll_nine;


    private TextView tv_type;
    ViewPagerForScrollView vp_order;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private SlidingTabLayout stl_tab;


    /**
     * page is the 1-based page number sent as currentPage, and size is the limit per request.
     * Refresh resets page to 1, load-more moves it up by one, and shopListFail moves it back down.
     */
    private int page = 1, size = 20;
    private RecyclerView rv_item_hy;
    private SmartRefreshLayout refresh;
    RecommendListAdapter shopListAdpater;
    /**
     * Backing list for the grid. The item click handler reads entries from this list by adapter
     * position, so it must stay in the same order as the adapter's data.
     */
    List<ShopListBean.ResultDTO.ListDTO> shopList = new ArrayList<>();
    private Banner banner;

    /**
     * Wraps the keyword in a new instance's arguments under the key "title".
     */
    public static RecommendSecondFragment get(String keyword) {
        RecommendSecondFragment recommendSecondFragment = new RecommendSecondFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", keyword);
        recommendSecondFragment.setArguments(bundle);
        return recommendSecondFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_second;
    }

    @Override
    public void initView() {

        ll_recommend_search = (RelativeLayout) getContentView().findViewById(R.id.ll_recommend_search);
        banner = (Banner) getContentView().findViewById(R.id.banner);
        ll_phone_pay = (LinearLayout) getContentView().findViewById(R.id.ll_phone_pay);
        ll_live = (LinearLayout) getContentView().findViewById(R.id.ll_live);
        ll_living = (LinearLayout) getContentView().findViewById(R.id.ll_living);
        ll_dui = (LinearLayout) getContentView().findViewById(R.id.ll_dui);
        ll_home_enger = (LinearLayout) getContentView().findViewById(R.id.ll_home_enger);
        ll_open = (LinearLayout) getContentView().findViewById(R.id.ll_open);
        ll_goods = (LinearLayout) getContentView().findViewById(R.id.ll_goods);
        ll_nine = (LinearLayout) getContentView().findViewById(R.id.ll_nine);
        stl_tab = (SlidingTabLayout) getContentView().findViewById(R.id.stl_tab);
        vp_order = (ViewPagerForScrollView) getContentView().findViewById(R.id.vp_order);
        rv_item_hy = (RecyclerView) getContentView().findViewById(R.id.rv_item_hy);
        refresh = (SmartRefreshLayout) getContentView().findViewById(R.id.refresh);

        // Two columns per row. The adapter is bound to shopList before any data arrives, so the
        // grid starts out empty.
        rv_item_hy.setLayoutManager(new GridLayoutManager(getActivity(),2));
        shopListAdpater = new RecommendListAdapter(R.layout.item_shop_home, shopList);
        rv_item_hy.setAdapter(shopListAdpater);
        shopListAdpater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Forwards the tapped product's billing types, its category id (under the key
                // "title") and its id, plus a fixed visible value of 1, to the detail screen.
                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                intent.putExtra("billingType", shopList.get(position).getBillingTypes());
                intent.putExtra("title", shopList.get(position).getCategoryId());
                intent.putExtra("id", shopList.get(position).getId());
                intent.putExtra("visible", 1);
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page and empties the grid at once. shopListSuccess then sees
                // page 1 and replaces the contents instead of appending.
                page = 1;
                shopList.clear();
                shopListAdpater.notifyDataSetChanged();
                // The refresh indicator is dismissed here, before the request answers, so it never
                // waits for the network.
                refreshLayout.finishRefresh();

                // This request body is built the same way in onLoadMore and loadData, with a
                // billing-type filter holding 2 and empty price and title filters. A change to the
                // filter has to be made in all three places, or refresh, paging and the first load
                // will disagree.
                List<Integer> billingTypes = new ArrayList<>();
                billingTypes.add(2);
                Map<String, Object> map = new HashMap<>();
                map.put("billingTypes", billingTypes);
                map.put("currentPage", page);
                map.put("limit", size);
                map.put("minPrice", "");
                map.put("maxPrice", "");
                map.put("title", "");
                mPresenter.shopList(map);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {//加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is bumped before the request. shopListFail steps it back on
                // failure, so a failed page is requested again on the next load.
                page++;
                // The load-more indicator is also closed before the request returns.
                refreshlayout.finishLoadMore();

                List<Integer> billingTypes = new ArrayList<>();
                billingTypes.add(2);
                Map<String, Object> map = new HashMap<>();
                map.put("billingTypes", billingTypes);
                map.put("currentPage", page);
                map.put("limit", size);
                map.put("minPrice", "");
                map.put("maxPrice", "");
                map.put("title", "");
                mPresenter.shopList(map);
            }
        });

        // Both lists are cleared before they are filled, so running initView again rebuilds the
        // tabs instead of doubling them.
        titles.clear();
        mFragmentList.clear();


        titles.add("全部");
        titles.add("0~20积分");
        titles.add("21~30积分");
        titles.add("31~40积分");
        titles.add("41~50积分");
        titles.add("50积分以上");
        // Builds six tabs in the order of the titles above, with the first title acting as the
        // unfiltered tab.
        initTab(titles);

    }

    /**
     * Creates one RecommendListFragment per title in list order, so tab index i always matches
     * page i. The child fragment manager ties the pages to this fragment's lifecycle rather than
     * to the activity's.
     */
    private void initTab(List<String> titles1) {
        for (String tab : titles1) {
            mFragmentList.add(RecommendListFragment.get(tab));
        }
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_order.setAdapter(mAdapter);
        stl_tab.setViewPager(vp_order, titles1);
        vp_order.setCurrentItem(0);
    }

    /**
     * Reads both fragment fields, so mFragmentList and titles must have the same length and order.
     * getPageTitle would throw if titles were shorter than the fragment list.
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
    public void initData() {

    }

    /**
     * Sends three independent requests whose answers can arrive in any order. The product request
     * uses the current page, which is 1 on first use.
     */
    @Override
    public void loadData() {
        //首页轮播图
        Map<String, Object> map = new HashMap<>();
        // sourceType 2 is passed through as is to select the banner source.
        map.put("sourceType", 2);
        mPresenter.homeDate(map);
        //判断是否允许开通
        mPresenter.getUserVipInfo();
        //获取初始值
        List<Integer> billingTypes = new ArrayList<>();
        billingTypes.add(2);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("billingTypes", billingTypes);
        map2.put("currentPage", page);
        map2.put("limit", size);
        map2.put("minPrice", "");
        map2.put("maxPrice", "");
        map2.put("title", "");
        mPresenter.shopList(map2);
    }

    @Override
    public void setListener() {
        ll_recommend_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tile handler starts with this guard, which drops a tap that comes too soon
                // after the previous one.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent);
            }
        });

        ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // status stays at its default of 0 until getUserVipInfoSuccess stores a value. A
                // tap before that answer, or after a failed request, therefore takes the web page
                // branch.
                if (status == 1) {
                    Intent intent = new Intent(getActivity(), UserVipInfoActivity.class);
                    startActivity(intent);
                } else {
                    // The current time in milliseconds is added to the URL together with the
                    // user's token and a fixed platform value of 3.
                    long timer = System.currentTimeMillis();
                    Intent intent = new Intent(getActivity(), BridgeWebViews.class);
                    String token = UserManager.getToken();
                    intent.putExtra("url", "https://h5.shop.example?token=" + token + "&platform=3&timer=" + timer + "#/");
                    startActivity(intent);
                }
            }
        });

        ll_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                Intent intent=new Intent(getActivity(), ScoreZoneActivity.class);
                startActivity(intent);
            }
        });

        ll_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Opens the same screen as the goods tile.
                Intent intent=new Intent(getActivity(), ScoreZoneActivity.class);
                startActivity(intent);
            }
        });

        ll_home_enger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                Intent intent = new Intent(getActivity(), EngerActivity.class);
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
                // The phone-pay and live tiles open the same activity and differ only in this
                // index extra, 0 here and 1 below.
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

                // The user's token is embedded straight in the query string before the URL is
                // handed to PubWebActivity.
                String url = "https://live.shop.example/livestreamh5/?token=" + UserManager.getToken() + "&isAndroid=true&statusBarHeight=40";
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

    }


    @Override
    public RecommendSecondPrestener initPresenter() {
        return new RecommendSecondPrestener(this);
    }

    /**
     * img holds the image of each banner entry in the same order as datalist, so a banner click
     * position indexes both lists alike.
     */
    List<String> img = new ArrayList<>();
    List<HomeBean.ResultDTO.BannerDTO> datalist = new ArrayList<>();

    @Override
    public void homeDateSuccess(HomeBean bean) {
        // A response counts only when it is flagged as successful and its code is "0"; anything
        // else leaves the current banner as it is.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            datalist.clear();
            // The field list is refilled rather than replaced, so the click listener, which holds
            // a reference to it, always sees the latest entries.
            datalist.addAll(bean.getResult().getBanner());
            initBanner(datalist);
        }
    }

    /**
     * Rebuilds the image list from scratch on each call, configures the banner and restarts it.
     * With two entries, img gets two images and a click at position 1 reads entry 1 of the same
     * list.
     */
    private void initBanner(List<HomeBean.ResultDTO.BannerDTO> bean) {
        img.clear();
        for (int i = 0; i < bean.size(); i++) {
            img.add(bean.get(i).getImg());
        }
        banner.setImages(img);//批量图片
        // 1: circle indicator style
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // With auto-play on, slides advance every 1500 ms.
        banner.setDelayTime(1500);
        // 6: indicator centered
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click goes to the one-cent purchase flow only when the remark matches and
                // nativeFlag is 0, and remark is checked for null first. The second branch puts
                // the constant first, which also handles a null remark. A click on any other entry
                // does nothing.
                if (bean.get(position).getRemark() != null && bean.get(position).getRemark().equals("yifengou") && bean.get(position).getNativeFlag() == 0) {
                    //限定一分购
                    mPresenter.GetOneMoney("app", UserManager.getUserPhone(), DeviceIDUtil.getDeviceId(), UserManager.getUserId());
                } else if ("dazhuanpan".equals(bean.get(position).getRemark())) {
                    long timer = System.currentTimeMillis();
                    //跳转大转盘
                    Intent intent = new Intent(getActivity(), BridgeWebViews.class);
                    intent.putExtra("url", "https://h5.shop.example/#/pages/bigTurntable/index?token=" + UserManager.getToken() + "&platform=3&timer=" + timer);
                    startActivity(intent);
                }
            }
        });
        //start
        banner.start();
    }

    @Override
    public void GetOneMoneyFail(String msg) {

    }

    @Override
    public void GetOneMoneySuccess(OneMoneyBean bean) {
        // Opens the URL returned in the result in a web page with a fixed title. A failed or
        // non-zero response only reaches GetOneMoneyFail, which does nothing.
        if (bean.getCode().equals("0") && bean.isSuccess()) {
            PubWebActivity.startWeb(getActivity(), bean.getResult(), true, "一分购");
        }
    }

    //VIP权限判断
    boolean vip;
    /**
     * Holds the status from the last successful VIP info response; the open tile treats a value of
     * 1 as the path to the VIP info screen.
     */
    int status;

    @Override
    public void getUserVipInfoSuccess(UserVipInfoBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            vip = bean.getResult().isIsOpenVip();
            status = bean.getResult().getStatus();
        }
    }

    @Override
    public void shopListSuccess(ShopListBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Page 1 replaces the grid contents, and any later page is appended to the end.
            // Load-more therefore grows the list, and refresh starts it over.
            if (page == 1) {
                shopList.clear();
                shopList.addAll(bean.getResult().getList());
            } else {
                shopList.addAll(bean.getResult().getList());
            }
            // The adapter is given the same list instance it was built with, and then told the
            // whole data set changed.
            shopListAdpater.setList(shopList);
            shopListAdpater.notifyDataSetChanged();
        }
    }

    @Override
    public void shopListFail(String msg) {
        // The first page is never stepped below 1. A failed first load or refresh keeps page at 1,
        // while a failed page 3 drops it back to 2.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void reLogin(int loginState) {

    }

    @Override
    public void homeDateFail(String msg) {

    }
}
