/*
 * Hosts six order-status tabs, each a ShopOrderFragment built from its title, in a pager linked to
 * a sliding tab bar. It opens at the tab given by the "index" intent extra, which defaults to 0,
 * and the back image finishes the activity.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.utils.ViewFindUtils;
import com.galvalio.common.view.MyViewPager;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.ShopAllOrderController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.ShopAllOrderPrestener;

import java.util.ArrayList;
import java.util.List;

public class ShopAllOrderActivity extends BaseMvpActivity<ShopAllOrderPrestener> implements ShopAllOrderController.IView {
    SlidingTabLayout stl_tab;

    MyViewPager vp_order;
    private ImageView img_back;
    private TextView center_title;
    private List<String> titles = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private Context mContext = this;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Pager position shown first, taken from the intent. Position 0 is the first title.
     */
    int index = 0;


    @Override
    protected ShopAllOrderPrestener initInject() {
        return new ShopAllOrderPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_all_order;
    }

    @Override
    public void initView() {
        index = getIntent().getIntExtra("index", 0);
        View decorView = getWindow().getDecorView();
        vp_order = ViewFindUtils.find(decorView, R.id.vp_order);
        stl_tab = ViewFindUtils.find(decorView, R.id.stl_tab);
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);

        center_title.setText("订单列表");

        // 设置标题
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        titles.add("退款中");

        // One fragment is built per title, in the same order, so each pager position maps to both
        // a title and a fragment.
        for (String title : titles) {
            mFragments.add(ShopOrderFragment.getInstance(title));
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(mAdapter);
        // Linked only after the adapter is set, since the tab bar takes its tabs from the pager
        // and the titles.
        stl_tab.setViewPager(vp_order, titles);
        vp_order.setCurrentItem(index);

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the size and items of mFragments and titles, so both lists must keep the same length
     * and order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void loadData() {

    }
}
