/*
 * Runs the sale-detail request by subscribing to the repository's sellInfo observable for the
 * given id. It passes the bean, or the error message, to the view.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.SellOrderInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class MySellInfoPrestener extends BaseMvpPresenter<MySellInfoController.IView> implements MySellInfoController.P {
    public MySellInfoPrestener(MySellInfoController.IView bView) {
        super(bView);
        // sellInfo dereferences mRepository, so it is filled from dataManager before any request
        // is made.
        mRepository = dataManager.repository;
    }

    @Override
    public void sellInfo(String id) {
        addSubscribe(mRepository.sellInfo(id), new MySubscriber<SellOrderInfoBean>() {
            @Override
            public void onNext(SellOrderInfoBean sellOrderInfoBean) {
                super.onNext(sellOrderInfoBean);
                // The base subscriber handles the value first. The view then receives the same
                // bean unchanged.
                bView.sellInfoSuccess(sellOrderInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.sellInfoFail(e.getMessage());
            }
        });
    }
}
