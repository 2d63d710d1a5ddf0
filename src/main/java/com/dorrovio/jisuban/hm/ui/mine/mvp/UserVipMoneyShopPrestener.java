/*
 * Presenter for the money-shop screen: getVipPorduct sends the map body through mRepository,
 * subscribes with addSubscribe, and forwards the product bean or an error string to bView. The
 * constructor fills mRepository first.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.UserVipProductBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class UserVipMoneyShopPrestener extends BaseMvpPresenter<UserVipMoneyShopController.IView>implements UserVipMoneyShopController.P {
    public UserVipMoneyShopPrestener(UserVipMoneyShopController.IView bView) {
        super(bView);
        this.mRepository = dataManager.repository;

    }

    @Override
    public void getVipPorduct(Map<String, Object> body) {
        // The map body is passed through unchanged; this is the same repository call the discount
        // presenter makes.
        addSubscribe(mRepository.getVipPorduct(body), new MySubscriber<UserVipProductBean>() {
            @Override
            public void onNext(UserVipProductBean userVipProductBean) {
                super.onNext(userVipProductBean);
                bView.getVipPorductSuccess(userVipProductBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // e.toString yields the exception class name, plus the message when there is one,
                // so the text is never null.
                bView.getVipPorductFail(e.toString());

            }
        });
    }

}
