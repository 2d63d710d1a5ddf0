/*
 * Presenter for the payment-status request: vipOrderStatus asks mRepository for the status of one
 * order, subscribes through addSubscribe, and forwards a PayStatusBean or the error message to
 * bView. The constructor fills mRepository before the request can run.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.PayStatusBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class PayStatusPrestener extends BaseMvpPresenter<PayStatusController.IView>implements PayStatusController.P {

    public PayStatusPrestener(PayStatusController.IView bView) {
        super(bView);
        this.mRepository = dataManager.repository;

    }
    @Override
    public void vipOrderStatus(String orderNo) {
        // Each call starts a new request, and every one reports back to the view on its own.
        addSubscribe(mRepository.vipOrderStatus(orderNo), new MySubscriber<PayStatusBean>() {
            @Override
            public void onNext(PayStatusBean payStatusBean) {
                super.onNext(payStatusBean);
                bView.vipOrderStatusSuccess(payStatusBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view receives only getMessage, which may be null.
                bView.vipOrderStatusFail(e.getMessage());
            }
        });

    }


}
