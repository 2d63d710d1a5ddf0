/*
 * Loads the payment record list for a parameter map and hands the LivePayRecordBean or the error
 * message to the view.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.LivePayRecordBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class PayRecordPrestener extends BaseMvpPresenter<PayRecordController.IView> implements PayRecordController.P {

    public PayRecordPrestener(PayRecordController.IView bView) {
        super(bView);
        mRepository = dataManager.repository;
    }


    @Override
    public void payRecord(Map<String,Object> hashMap) {
        // addSubscribe, inherited from the base presenter, receives both the request and this
        // subscriber, so the view hears about results only through these two overrides.
        addSubscribe(mRepository.payRecord(hashMap), new MySubscriber<LivePayRecordBean>() {

            @Override
            public void onNext(LivePayRecordBean bean) {
                super.onNext(bean);
                bView.payRecordSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.payRecordFail(e.getMessage());
            }
        });


    }

}
