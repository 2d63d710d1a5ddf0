/*
 * Hosts a tabbed pager of the user's published items. initView builds one NyPublishFragment for
 * each of the four labels in codeList and ties the pager and SlidingTabLayout to them. codeList
 * and mFragments are filled in the same order, so index i of each belongs to the same tab.
 * MyPagerAdapter reads both lists by position. The activity makes no presenter call itself.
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
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MyPublishController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.MyPublishPrestener;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends BaseMvpActivity<MyPublishPrestener> implements MyPublishController.IView {


    private ImageView img_back;
    private TextView center_title;
    private MyPagerAdapter mAdapter;
    /**
     * Pages in tab order; filled once in initView before the adapter is set.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels, also passed to each page as its title argument.
     */
    List<String> codeList = new ArrayList<>();
    MyViewPager vp_order;
    SlidingTabLayout stl_tab;


    @Override
    public void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("我的发布");
        // The pager and tabs are looked up from the window's decor view, which contains the
        // content set from getLayoutId.
        View contentView = getWindow().getDecorView();
        vp_order = ViewFindUtils.find(contentView, R.id.vp_order);
        stl_tab = ViewFindUtils.find(contentView, R.id.stl_tab);
        codeList.add("在卖");
        codeList.add("已下架");
        codeList.add("待审核");
        codeList.add("审核失败");
        // Adding in label order keeps mFragments aligned with codeList.
        for (String s : codeList) {
            mFragments.add(NyPublishFragment.getInstance(s));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(mAdapter);
        // The tab strip takes its labels from the same list the adapter uses for page titles.
        stl_tab.setViewPager(vp_order, codeList);
        vp_order.setCurrentItem(0);

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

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
    public int getLayoutId() {
        return R.layout.activity_recycle;
    }

    @Override
    protected MyPublishPrestener initInject() {
        return new MyPublishPrestener(this);
    }


    /**
     * Serves the pre-built fragments; its count and titles come from the two aligned lists.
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
            // Returns the instance created in initView rather than building a new one.
            return mFragments.get(position);
        }
    }
}
