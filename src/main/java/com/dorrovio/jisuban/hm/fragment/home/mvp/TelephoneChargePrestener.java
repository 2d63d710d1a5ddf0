/*
 * Carries out the phone charge screen's three requests, living types, charge records and record
 * removal, by handing each mRepository call to addSubscribe with a MySubscriber. onNext passes the
 * bean to the view's Success callback, and onError passes the throwable's message, possibly null,
 * to the Fail callback. The presenter holds only the repository reference set in the constructor.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.LivingTypeBean;
import com.galvalio.common.bean.TelephoneRecordBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class TelephoneChargePrestener extends BaseMvpPresenter<TelephoneChargeController.IView> implements TelephoneChargeController.P {
    /**
     * mRepository must be set here because none of the request methods fetch it themselves.
     */
    public TelephoneChargePrestener(TelephoneChargeController.IView mBaseView) {
        super(mBaseView);
        mRepository = dataManager.repository;
    }

    @Override
    public void livingType(Map<String, Object> parmMap) {
        // The map goes to the repository unchanged; the presenter adds no keys of its own.
        addSubscribe(mRepository.livingType(parmMap), new MySubscriber<LivingTypeBean>() {
            @Override
            public void onNext(LivingTypeBean livingTypeBean) {
                super.onNext(livingTypeBean);
                bView.livingTypeSuccess(livingTypeBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.livingTypeFail(e.getMessage());
            }
        });
    }

    @Override
    public void telephoneRecord(Map<String, Object> parmMap) {
        // Records are delivered in one TelephoneRecordBean, so any paging keys belong in parmMap.
        addSubscribe(mRepository.telephoneRecord(parmMap), new MySubscriber<TelephoneRecordBean>() {
            @Override
            public void onNext(TelephoneRecordBean telephoneRecordBean) {
                super.onNext(telephoneRecordBean);
                bView.telephoneRecordSuccess(telephoneRecordBean);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.telephoneRecordFail(e.getMessage());
            }
        });
    }

    @Override
    public void removeRecord(Map<String, Object> parmMap) {
        // After a successful removal the presenter does not reload the records; the view must call
        // telephoneRecord again if it needs to.
        addSubscribe(mRepository.removeRecord(parmMap), new MySubscriber<BaseResponseResultBean>() {
            @Override
            public void onNext(BaseResponseResultBean baseResponseResultBean) {
                super.onNext(baseResponseResultBean);
                bView.removeRecordSuccess(baseResponseResultBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.removeRecordFail(e.getMessage());
            }
        });

    }
}
