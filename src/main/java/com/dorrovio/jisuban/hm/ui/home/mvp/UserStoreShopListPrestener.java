/*
 * Fetches store info for the shop-list view. userStoreInfo sends the parameter map to the
 * repository through addSubscribe, and the subscriber hands the bean to userStoreInfoSuccess or
 * the error message to userStoreInfoFail, after MySubscriber's own handling has run.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class UserStoreShopListPrestener extends BaseMvpPresenter<UserStoreShopListController.IView> implements UserStoreShopListController.P {
    public UserStoreShopListPrestener(UserStoreShopListController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }

    @Override
    public void userStoreInfo(Map<String, Object> map) {
        addSubscribe(mRepository.userStoreInfo(map), new MySubscriber<UserStoreInfoBean>() {
            @Override
            public void onNext(UserStoreInfoBean userStoreInfoBean) {
                super.onNext(userStoreInfoBean);
                bView.userStoreInfoSuccess(userStoreInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage may return null, and the view then gets null rather than text.
                super.onError(e);
                bView.userStoreInfoFail(e.getMessage());
            }
        });
    }
}
