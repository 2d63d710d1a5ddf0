/*
 * Presenter for the VIP discount screen: getVipPorduct passes the map body to mRepository,
 * subscribes with addSubscribe, and forwards the product bean or an error string to bView. The
 * constructor fills mRepository first.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.UserVipProductBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class UserVipDiscountPrestener extends BaseMvpPresenter<UserVipDiscountController.IView>implements UserVipDiscountController.P {
    public UserVipDiscountPrestener(UserVipDiscountController.IView bView) {
        super(bView);
        this.mRepository = dataManager.repository;

    }
    @Override
    public void getVipPorduct(Map<String, Object> body) {
        // The map body goes to the repository unchanged.
        addSubscribe(mRepository.getVipPorduct(body), new MySubscriber<UserVipProductBean>() {
            @Override
            public void onNext(UserVipProductBean userVipProductBean) {
                super.onNext(userVipProductBean);
                bView.getVipPorductSuccess(userVipProductBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // toString gives the exception class name, followed by its message when that is
                // not null, so the view gets non-null text even when getMessage would be null.
                bView.getVipPorductFail(e.toString());
            }
        });
    }

}
