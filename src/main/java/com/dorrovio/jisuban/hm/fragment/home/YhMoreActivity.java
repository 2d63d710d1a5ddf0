/*
 * Hosts a horizontal strip of listing categories above a five-tab pager of sale-level pages. Each
 * tab is a YhItemFragment built from its title in initTab, and the pager adapter reads the same
 * fragment and title lists by index. loadData asks the presenter for the categories, and
 * yhtopTypeSuccess puts a selected "all" entry with an empty id first. Tapping a category stores
 * its id in the static cateIds, marks that one entry selected, and passes the id to whatever
 * YhItemRefresh was registered. The back button closes the screen and the publish button opens the
 * publish screen.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.YhTopTypeBean;
import com.galvalio.common.view.ViewPagerForScrollView;
import com.galvalio.common.widget.tablayout.OnTabSelectListener;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.YhMoreAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.YhMoreController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.YhMorePrestener;
import com.dorrovio.jisuban.hm.manager.AccountManger;

import java.util.ArrayList;
import java.util.List;
import com.galvalio.common.di.exception.NetErrorException;

public class YhMoreActivity extends BaseMvpActivity<YhMorePrestener> implements YhMoreController.IView {
    int loginType;
    SlidingTabLayout stl_tab;
    private RecyclerView rv_yh;
    ViewPagerForScrollView vp_order;
    private ImageView iv_back, iv_publish;
    int pos = 0;
    /**
     * Static and package-visible, so it is shared across instances; it starts empty and changes
     * only when a category is tapped.
     */
    static String cateIds = "";
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private List<String> titles = new ArrayList<>();
    List<YhTopTypeBean.ResultDTO> topType = new ArrayList<>();
    YhMoreAdapter adapter;
    /**
     * Set only through YhListRefresh; category taps call it directly.
     */
    YhItemRefresh listRefresh;

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_publish = findViewById(R.id.iv_publish);
        rv_yh = findViewById(R.id.rv_yh);
        stl_tab = findViewById(R.id.stl_tab);
        vp_order = findViewById(R.id.vp_order);
        // Span count 2 with horizontal orientation lays the categories out in two rows that scroll
        // sideways.
        rv_yh.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        adapter = new YhMoreAdapter(R.layout.item_yh_more, topType);
        rv_yh.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                cateIds = topType.get(pos).getId();
                // Clears every flag before setting the tapped one, so only one category shows as
                // selected.
                for (int i = 0; i < topType.size(); i++) {
                    topType.get(i).setSelect(false);
                }
                topType.get(pos).setSelect(true);
                adapter.notifyDataSetChanged();
                listRefresh.YhItemRefresh(cateIds);
            }
        });
        // This order fixes both the tab labels and the page order, since initTab makes one
        // fragment per title in list order.
        titles.add("全部");
        titles.add("全积分");
        titles.add("1折现金");
        titles.add("2折现金");
        titles.add("3折现金");
        initTab(titles);
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void YhListRefresh(YhItemRefresh refresh) {
        listRefresh = refresh;
    }

    public interface YhItemRefresh {
        void YhItemRefresh(String myTask);
    }

    private void initTab(List<String> titles) {
        for (String titlebar : titles) {
            mFragmentList.add(YhItemFragment.get(titlebar));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(mAdapter);
        // Links the tab strip to the pager; it comes after setAdapter so the pager already has its
        // pages.
        stl_tab.setViewPager(vp_order, YhMoreActivity.this.titles);
        vp_order.setCurrentItem(0);

        // Only stores the picked tab index in pos; loading the page is left to the fragment's own
        // visibility hook.
        stl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.i("FXR", "onTabSelectdd: " + position);
                pos = position;
            }

            @Override
            public void onTabReselect(int position) {
                pos = position;
            }
        });
    }

    @Override
    public void loadData() {
        mPresenter.yhtopType();
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(YhMoreActivity.this,YhPublishActivity.class);
                startActivity(in);
            }
        });
    }

    @Override
    protected YhMorePrestener initInject() {
        return new YhMorePrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yh_more;
    }

    @Override
    public void initData() {

    }

    @Override
    public void yhtopTypeSuccess(YhTopTypeBean yhTopTypeBean) {
        loginType = 0;
        if (yhTopTypeBean.isSuccess()) {
            if (yhTopTypeBean.getCode().equals("0")) {
                topType.clear();
                // An "all" entry with an empty id is built here, marked selected, and put ahead of
                // the server's categories.
                YhTopTypeBean.ResultDTO topdto = new YhTopTypeBean.ResultDTO();
                topdto.setName("全部");
                topdto.setId("");
                topdto.setSelect(true);
                topdto.setImgUrl("http://imgfile.shop-cdn.example/img/20240228/1762778252214775808.png");
                topType.add(topdto);
                // The server's categories follow it, so position 0 in a tap is always the "all"
                // entry.
                topType.addAll(yhTopTypeBean.getResult());
                adapter.setList(topType);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void yhtopTypeFail(int loginType) {
        this.loginType = loginType;
        // Same codes as the fragment: -1 and KICKED_OFFLINE show the re-login dialog.
        switch (loginType) {
            case -1:
            case NetErrorException.KICKED_OFFLINE:
                AccountManger.getInstance().ReloginDialog(this);
                break;
        }
    }

    /**
     * The one-argument FragmentPagerAdapter constructor uses the setUserVisibleHint mode, which is
     * what starts each page's lazy load; count, items and titles all index mFragmentList and
     * titles, which line up.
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
}
