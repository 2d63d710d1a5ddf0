/*
 * Shows the home screen: a search entry and a tab strip over a pager of category pages built from
 * server data. initData registers for EventBus and finds the views, and initView asks the
 * presenter for home data. When homeDateSuccess gets a good reply, it puts a local "推荐" entry
 * ahead of the server's classifications and passes the list to initTab, which builds one titled
 * page per entry. setListener and initTab use views found in initData, so initData has to run
 * before them. EventBus registration lasts until onDestroy, so relogin events can open the relogin
 * dialog while the fragment exists.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.HomeBean;
import com.galvalio.common.utils.Constants;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.view.MyViewPager;
import com.galvalio.common.widget.tablayout.SlidingTabLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.MessageEvent;
import com.dorrovio.jisuban.hm.fragment.home.mvp.HomeController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.HomePresenter;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.ui.home.HomeSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页的Fragment
 */

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeController.IView {
    public static final String TAG = "HomeFragment";


    /**
     * Page fragments, kept in the same order as titles; the adapter reads both lists by position,
     * so they must grow together and stay the same length.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TextView tv_home_search;
    private MyViewPager vp_order;
    SlidingTabLayout stl_tab;
    private MyPagerAdapter mAdapter;

    /**
     * Holds the local recommend entry followed by the server classifications, in the order used
     * for the tabs.
     */
    List<HomeBean.ResultDTO.ClassificationDTO> classList = new ArrayList<>();

    @Override
    public void loadData() {
        // 开始请求接口
        startLoading();
    }

    private void startLoading() {
    }

    private void stopLoading() {
    }

    @Override
    public void setListener() {
        tv_home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when NoDoubleClickUtils reports it as a double click.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                Intent i = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; without it onMessageEvent never receives
        // relogin events.
        EventBus.getDefault().register(this);
        // The view fields are set here, and setListener and initTab dereference them, so this must
        // run first.
        stl_tab = getContentView().findViewById(R.id.stl_tab);
        vp_order = getContentView().findViewById(R.id.vp_order);
        tv_home_search = getContentView().findViewById(R.id.tv_home_search);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        Map<String, Object> params = new HashMap<>();
        params.put("sourceType", 2);
        // The reply comes back through homeDateSuccess or homeDateFail.
        mPresenter.homeDate(params);
    }


    private void initTab(List<HomeBean.ResultDTO.ClassificationDTO> classification) {
        titles.clear();
        // Each tab title is the entry's msg, in list order, so tab i shows the label of
        // classification i.
        for (int i = 0; i < classification.size(); i++) {
            titles.add(classification.get(i).getMsg());
        }
        for (HomeBean.ResultDTO.ClassificationDTO bean : classification) {
            // Only the entry whose msg is "推荐" gets RecommendFragment; every other entry gets a
            // HomeListFragment carrying its bean.
            if (bean.getMsg().equals("推荐")) {
                mFragmentList.add(RecommendFragment.get(bean));
            } else {
                mFragmentList.add(HomeListFragment.get(bean));
            }
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_order.setAdapter(mAdapter);
        // Binds the tab strip after the adapter is set, so the strip sees the pages and their
        // titles.
        stl_tab.setViewPager(vp_order, titles);
        // Position 0 is the recommend page that homeDateSuccess inserts first.
        vp_order.setCurrentItem(0);

    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only the relogin type does anything; it runs on the main thread because it shows a
        // dialog; all other types are ignored.
        switch (messageEvent.getType()) {
            case Constants.EVENTBUS_RELOGIN:
                AccountManger.getInstance().ReloginDialog(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * 首页数据返回
     */
    @Override
    public void homeDateSuccess(HomeBean homeBean) {
        // Builds tabs only when the reply is marked successful and its code is "0"; any other
        // reply changes nothing.
        if (homeBean.isSuccess() && homeBean.getCode().equals("0")) {

            // This entry has only its msg set and goes first. For example, three server
            // classifications give four tabs, with the recommend page at position 0.
            HomeBean.ResultDTO.ClassificationDTO classificationDTO = new HomeBean.ResultDTO.ClassificationDTO();
            classificationDTO.setMsg("推荐");
            classList.add(classificationDTO);
            classList.addAll(homeBean.getResult().getClassification());
            initTab(classList);
        }
    }

    @Override
    public void homeDateFail(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void reLogin(int loginType) {

    }

    @Override
    public void showProgress(String message) {

    }
}
