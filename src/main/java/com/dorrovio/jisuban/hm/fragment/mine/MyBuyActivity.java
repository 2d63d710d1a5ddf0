/*
 * Shows a "my purchases" screen with five tabs: all, pending payment, pending shipment, pending
 * receipt, and refund or after-sale. initView builds one MyBuyListFragment per label in codeList
 * and gives them to a FragmentPagerAdapter. It then links the SlidingTabLayout to the pager with
 * the same labels and opens on the first tab. A presenter is created, while initData and loadData
 * do nothing.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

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
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MyBuyController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MyBuyPrestener;

import java.util.ArrayList;
import java.util.List;

//    我的买入
public class MyBuyActivity extends BaseMvpActivity<MyBuyPrestener> implements MyBuyController.IView {
    //我的买入：全部，待付款，待发货，待收货，退款/售后；
    private ImageView img_back;
    private TextView center_title;
    MyViewPager vp_order;
    private MyPagerAdapter mAdapter;
    /**
     * mFragments and codeList are parallel lists. Page i shows fragment i under title i, so both
     * lists must keep the same length and order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    SlidingTabLayout stl_tab;
    List<String> codeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle;
    }

    @Override
    public void initData() {
    }

    @Override
    protected MyBuyPrestener initInject() {
        return new MyBuyPrestener(this);
    }

    @Override
    public void initView() {
        //返回按钮
        img_back = (ImageView) findViewById(R.id.img_back);
        //居中标题
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("我的买入");

        View decorView = getWindow().getDecorView();
        vp_order = (MyViewPager) ViewFindUtils.find(decorView, R.id.vp_order);
        stl_tab = (SlidingTabLayout) ViewFindUtils.find(decorView, R.id.stl_tab);
        codeList.add("全部");
        codeList.add("待付款");
        codeList.add("待发货");
        codeList.add("待收货");
        codeList.add("退款/售后");
        for (String code : codeList) {
            // Each label also serves as the fragment's argument. For example, "待付款" at index 1
            // produces the fragment for page 1.
            mFragments.add(MyBuyListFragment.getInstance(code));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(mAdapter);
        // The same codeList is passed here, so the tab titles line up with the pager's page order.
        stl_tab.setViewPager(vp_order, codeList);
        vp_order.setCurrentItem(0);
    }

    /**
     * Reads the outer lists directly, giving a count of 5 and the titles by position.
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
            return codeList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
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


    @Override
    public void loadData() {
    }
}
