/*
 * Payment screen with three tabs for phone, electricity and gas top-ups, plus a notice line and a
 * link to the payment records. initView reads the starting tab index from the intent and finds the
 * views. loadData then fills the fixed titles, builds one fragment per title through initTab, and
 * asks the presenter for the notice text, which queryLiveTipSuccess shows. loadData uses views
 * found in initView, so initView has to run first.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.StringResultBean;
import com.galvalio.common.view.MyViewPager;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.mvp.HomePayController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.HomePayPrestener;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费
 */

public class HomePayActivity extends BaseMvpActivity<HomePayPrestener> implements HomePayController.IView {

    /**
     * View fields are set in initView; loadData and setListener depend on them.
     */
    private ImageView img_back;
    private TextView right_title;
    private SlidingTabLayout stl_tab;
    private MyViewPager vp_order;
    private MyPagerAdapter mAdapter;
    /**
     * Page fragments, kept in the same order as titles, which the adapter reads by position.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TextView tv_notice;

    @Override
    protected HomePayPrestener initInject() {
        return new HomePayPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_pay;
    }

    @Override
    public void initData() {

    }

    /**
     * Tab to select first. It is a 0-based position into titles and defaults to 0 when the intent
     * has no "index" extra.
     */
    int index;

    @Override
    public void initView() {
        index = getIntent().getIntExtra("index", 0);
        img_back = findViewById(R.id.img_back);
        right_title = findViewById(R.id.right_title);
        stl_tab = findViewById(R.id.stl_tab);
        vp_order = findViewById(R.id.vp_order);
        tv_notice = findViewById(R.id.tv_notice);
    }

    @Override
    public void loadData() {
        // This order fixes the tab positions: an index of 1 opens the electricity tab and 2 opens
        // the gas tab.
        titles.add("充话费");
        titles.add("充电费");
        titles.add("充燃气费");
        // Titles must be filled before initTab, because it builds one fragment per title.
        initTab();

        mPresenter.queryLiveTip();
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of past payments.
                Intent i = new Intent(HomePayActivity.this, com.dorrovio.jisuban.hm.fragment.home.PayRecordActivity.class);
                startActivity(i);
            }
        });
    }

    private void initTab() {
        for (String title : titles) {
            // Matches on exact title text; any title other than the first two falls through to the
            // gas fragment.
            if (title.equals("充话费")) {
                mFragmentList.add(TelephoneChargeFragment.get(title));
            } else if (title.equals("充电费")) {
                mFragmentList.add(ElectricChargeFragment.get(title));
            } else {
                mFragmentList.add(GasChargeFragment.get(title));
            }
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(mAdapter);
        stl_tab.setViewPager(vp_order, titles);
        // Selects the tab the caller asked for, after the adapter and tab strip are bound.
        vp_order.setCurrentItem(index);

    }

    @Override
    public void queryLiveTipSuccess(StringResultBean bean) {
        // The notice is replaced only on a successful reply with code "0"; otherwise the layout's
        // own text stays.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            tv_notice.setText(bean.getResult());
        }
    }

    @Override
    public void queryLiveTipFail(String message) {

    }

    /**
     * Serves the fragments and titles built by initTab by position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
