/*
 * Serves the home search view from the repository: searchHot passes the caller's map through and
 * getRankingList takes no input. Each builds a fresh MySubscriber whose outcome reaches exactly
 * one view callback, and the two requests share nothing but the repository and view.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.GetRangeListBean;
import com.galvalio.common.bean.SearchHotBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class HomeSearchPrestener extends BaseMvpPresenter<HomeSearchController.IView>implements HomeSearchController.P{

    public HomeSearchPrestener(HomeSearchController.IView iView) {
        super(iView);
        mRepository = dataManager.repository;
    }

    @Override
    public void searchHot(Map<String, Object> map) {
        // The map goes to the repository unchanged, so its keys and values are whatever the view
        // supplies.
        addSubscribe(mRepository.searchHot(map), new MySubscriber<SearchHotBean>(){

            @Override
            public void onNext(SearchHotBean searchHotBean) {
                super.onNext(searchHotBean);
                bView.searchHotSuccess(searchHotBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.searchHotFail(e.getMessage());
            }
        });
    }

    @Override
    public void getRankingList() {
        addSubscribe(mRepository.getRankingList(), new MySubscriber<GetRangeListBean>(){

            @Override
            public void onNext(GetRangeListBean getRangeListBean) {
                super.onNext(getRangeListBean);
                bView.getRankingListSuccess(getRangeListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the other failure paths, this one passes e.toString(), which puts the
                // exception class name first, so getRankingListFail never gets null even when the
                // message is null.
                bView.getRankingListFail(e.toString());
            }
        });
    }
}
