/*
 * Presenter for the score-shop screen: getVipPorduct passes the map body to mRepository,
 * subscribes through addSubscribe, and hands the bean or an error string to bView. Its request is
 * the same mRepository.getVipPorduct call used by the discount and money-shop presenters, so any
 * difference in what comes back rests on the body the screen sends.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.UserVipProductBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class UserVipScoreShopPrestener extends BaseMvpPresenter<UserVipScoreShopController.IView>implements UserVipScoreShopController.P {
    public UserVipScoreShopPrestener(UserVipScoreShopController.IView bView) {
        super(bView);
        this.mRepository = dataManager.repository;

    }

    @Override
    public void getVipPorduct(Map<String, Object> body) {
        // The body reaches the repository unchanged.
        addSubscribe(mRepository.getVipPorduct(body), new MySubscriber<UserVipProductBean>() {
            @Override
            public void onNext(UserVipProductBean userVipProductBean) {
                super.onNext(userVipProductBean);
                bView.getVipPorductSuccess(userVipProductBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // toString puts the exception class name ahead of the message, so the view always
                // receives non-null text.
                bView.getVipPorductFail(e.toString());
            }
        });
    }

}
