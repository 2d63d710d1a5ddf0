/*
 * Runs the three GasChargeController requests through the repository with the inherited
 * addSubscribe. Each MySubscriber calls super first, then sends the bean to the Success callback
 * or the exception message to the Fail callback. It uses the same repository calls as the
 * electricity presenter; only the view contract differs.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.LivingTypeBean;
import com.galvalio.common.bean.TelephoneRecordBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class GasChargePrestener extends BaseMvpPresenter<GasChargeController.IView>
        implements GasChargeController.P {

    public GasChargePrestener(GasChargeController.IView iView) {
        super(iView);
        // mRepository is set from the inherited dataManager here, and every method below depends
        // on it.
        mRepository = dataManager.repository;
    }

    @Override
    public void livingType(Map<String, Object> params) {
        addSubscribe(mRepository.livingType(params), new MySubscriber<LivingTypeBean>() {
            @Override
            public void onNext(LivingTypeBean bean) {
                super.onNext(bean);
                bView.livingTypeSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.livingTypeFail(e.getMessage());
            }
        });
    }

    @Override
    public void telephoneRecord(Map<String, Object> params) {
        // getMessage() can return null, so telephoneRecordFail may receive null.
        addSubscribe(mRepository.telephoneRecord(params), new MySubscriber<TelephoneRecordBean>() {
            @Override
            public void onNext(TelephoneRecordBean bean) {
                super.onNext(bean);
                bView.telephoneRecordSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.telephoneRecordFail(e.getMessage());
            }
        });
    }

    @Override
    public void removeRecord(Map<String, Object> params) {
        // The record list is not refetched after a removal; any list refresh is left to the view.
        addSubscribe(mRepository.removeRecord(params), new MySubscriber<BaseResponseResultBean>() {
            @Override
            public void onNext(BaseResponseResultBean bean) {
                super.onNext(bean);
                bView.removeRecordSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.removeRecordFail(e.getMessage());
            }
        });
    }
}
