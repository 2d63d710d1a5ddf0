/*
 * A category page of the home pager. It is created through get, which stores the category bean in
 * the fragment's arguments, and it creates a HomeListPrestener for itself.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.os.Bundle;

import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.HomeBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.mvp.HomeListController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.HomeListPrestener;

/**
 * 首页的Fragment
 */

public class HomeListFragment extends BaseMvpFragment<HomeListPrestener> implements HomeListController.IView {


    /**
     * The bean goes in under the key "bean" as a Serializable. Because it is passed as arguments,
     * the framework keeps it when the fragment is recreated.
     */
    public static HomeListFragment get(HomeBean.ResultDTO.ClassificationDTO bean) {
        HomeListFragment fragment = new HomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {

    }


    @Override
    public void setListener() {

    }

    @Override
    public void reLogin(int loginType) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public HomeListPrestener initPresenter() {
        return new HomeListPrestener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


}
