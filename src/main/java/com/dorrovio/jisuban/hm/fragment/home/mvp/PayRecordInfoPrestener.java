/*
 * Fetches payment record details for the given query map and relays the result to the view through
 * the PayRecordInfoController callbacks.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.PayRecordInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class PayRecordInfoPrestener extends BaseMvpPresenter<PayRecordInfoController.IView> implements PayRecordInfoController.P {

    public PayRecordInfoPrestener(PayRecordInfoController.IView bView) {
        super(bView);
        mRepository = dataManager.repository;
    }


    @Override
    public void recordInfo(Map<String, Object> hashMap) {
        // The map is passed through without checks or added keys, so the caller has to supply
        // every parameter the request needs.
        addSubscribe(mRepository.recordInfo(hashMap), new MySubscriber<PayRecordInfoBean>() {

            @Override
            public void onNext(PayRecordInfoBean bean) {
                super.onNext(bean);
                bView.recordInfoSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view may get null here when the exception has no message.
                bView.recordInfoFail(e.getMessage());
            }
        });
    }

}
