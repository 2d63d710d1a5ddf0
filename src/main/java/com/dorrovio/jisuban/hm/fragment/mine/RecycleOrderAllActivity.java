/*
 * Lists the user's recycle orders as tabs, one RecycleOrderFragment per status the server returns,
 * above a monthly money summary and a total count. initView requests the status list, and
 * statusListSuccess builds the tabs and pager from it, then selects the tab given by the "index"
 * extra. loadData sends two more requests: a first-page order list whose reply is used only for
 * the total shown in tv_total, and a monthly statistics request for the current user that fills
 * the three money/amount rows. Each success callback acts only when the success flag is set and
 * the code is "0".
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
import com.galvalio.common.bean.MonthlyStatisBean;
import com.galvalio.common.bean.RecycleOrderListBean;
import com.galvalio.common.bean.StatuslistBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.ViewFindUtils;
import com.galvalio.common.view.MyViewPager;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.RecycleOrderAllController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.RecycleOrderAllPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecycleOrderAllActivity extends BaseMvpActivity<RecycleOrderAllPrestener> implements RecycleOrderAllController.IView {

    SlidingTabLayout stl_tab;
    MyViewPager vp_order;
    /**
     * titles and codeList are filled from the same result in the same order, so position i in
     * both, and in mFragments, refers to the same status.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> codeList = new ArrayList<>();
    private Context mContext = this;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private TextView tv_first_money;
    private TextView tv_first_amount;
    private TextView tv_two_title;
    private TextView tv_two_money;
    private TextView tv_two_amount;
    private TextView tv_three;
    private TextView tv_three_money;
    private TextView tv_three_amount;
    private TextView center_title, tv_total;
    /**
     * Tab to open first, taken from the "index" extra with default 0.
     */
    int index = 0;
    private ImageView img_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_order_all;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        index = getIntent().getIntExtra("index", 0);
        vp_order = ViewFindUtils.find(getWindow().getDecorView(), R.id.vp_order);
        stl_tab = ViewFindUtils.find(getWindow().getDecorView(), R.id.stl_tab);
        tv_first_money = findViewById(R.id.tv_first_money);
        tv_first_amount = findViewById(R.id.tv_first_amount);
        tv_two_title = findViewById(R.id.tv_two_title);
        tv_two_money = findViewById(R.id.tv_two_money);
        tv_two_amount = findViewById(R.id.tv_two_amount);
        tv_three = findViewById(R.id.tv_three);
        tv_three_money = findViewById(R.id.tv_three_money);
        tv_three_amount = findViewById(R.id.tv_three_amount);
        tv_total = findViewById(R.id.tv_total);
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        center_title.setText("我的回收");
        // Tabs are built only when this reply arrives, so the pager has no adapter until then.
        mPresenter.statusList();
    }

    @Override
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("beginId", 0);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        Map<String, Object> Param = new HashMap<>();
        // Status is put in as null; only the total from this reply is used on this screen.
        Param.put("status", null);
        map.put("param", Param);
        mPresenter.recycleOrderList(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("type", 6);
        // The statistics request is keyed by the user id from UserManager.
        map1.put("userid", UserManager.getUserId());
        mPresenter.monthlyStatisticsRes(map1);
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected RecycleOrderAllPrestener initInject() {
        return new RecycleOrderAllPrestener(this);
    }

    @Override
    public void statusListSuccess(StatuslistBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // The lists are appended to and not cleared, so each successful call adds its statuses
            // after any already present.
            for (int i = 0; i < bean.getResult().size(); i++) {
                titles.add(bean.getResult().get(i).getValue());
            }
            for (int i = 0; i < bean.getResult().size(); i++) {
                codeList.add(bean.getResult().get(i).getCode());
            }
            for (String code : codeList) {
                // Each tab's fragment is created with its status code; the display value is used
                // only as the tab title.
                mFragments.add(RecycleOrderFragment.getInstance(code));
            }
            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            vp_order.setAdapter(mAdapter);
            // The tab strip takes its labels from titles, which has to line up with the pager
            // pages.
            stl_tab.setViewPager(vp_order, titles);
            // Selection happens after the adapter and tab strip are bound, so the chosen tab is
            // shown and highlighted.
            vp_order.setCurrentItem(index);
        }
    }

    @Override
    public void statusListFail(String error) {

    }

    /**
     * Serves the ready-made fragments and titles by position; the page count comes from
     * mFragments.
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
    public void monthlyStatisticsResSuccess(MonthlyStatisBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Appending "" turns the numeric money and amount values into text for setText.
            tv_first_money.setText(bean.getResult().getMoneyStatistics().getMoney() + "");
            tv_first_amount.setText(bean.getResult().getMoneyStatistics().getAmout() + "");
            tv_two_title.setText(bean.getResult().getPayMoneyStatistics().getTitle());
            tv_two_money.setText(bean.getResult().getPayMoneyStatistics().getMoney() + "");
            tv_two_amount.setText(bean.getResult().getPayMoneyStatistics().getAmout() + "");
            tv_three.setText(bean.getResult().getUnpayMoneyStatistics().getTitle());
            tv_three_money.setText(bean.getResult().getUnpayMoneyStatistics().getMoney() + "");
            tv_three_amount.setText(bean.getResult().getUnpayMoneyStatistics().getAmout() + "");
        }
    }

    @Override
    public void monthlyStatisticsResFail(String error) {

    }

    @Override
    public void recycleOrderListSuccess(RecycleOrderListBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // The total is wrapped in full-width brackets, so 12 shows as "（累计回收12件）".
            tv_total.setText("（累计回收" + bean.getResult().getTotal() + "件）");
        }
    }

    @Override
    public void recycleOrderListFail(String error) {

    }
}
