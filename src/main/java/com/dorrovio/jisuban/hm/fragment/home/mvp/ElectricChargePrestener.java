/*
 * Runs each ElectricChargeController request through the repository, using the inherited
 * addSubscribe with a MySubscriber. Every subscriber calls super first, then sends the bean to the
 * matching Success callback or the exception message to the Fail callback.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.ElectricAddressBean;
import com.galvalio.common.bean.LivingTypeBean;
import com.galvalio.common.bean.TelephoneRecordBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ElectricChargePrestener extends BaseMvpPresenter<ElectricChargeController.IView>
        implements ElectricChargeController.P {

    public ElectricChargePrestener(ElectricChargeController.IView iView) {
        super(iView);
        // Takes the repository from the inherited dataManager before any request can use
        // mRepository.
        mRepository = dataManager.repository;
    }

    @Override
    public void livingType(Map<String, Object> params) {
        // The params map is passed to the repository unchanged; its keys are whatever the view put
        // in.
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
        // The presenter does not refetch the record list after a removal; any refresh is left to
        // the view.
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

    @Override
    public void eletricAddress() {
        // The only request here with no parameters; the address data comes back as an
        // ElectricAddressBean.
        addSubscribe(mRepository.eletricAddress(), new MySubscriber<ElectricAddressBean>() {
            @Override
            public void onNext(ElectricAddressBean bean) {
                super.onNext(bean);
                bView.eletricAddressSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.eletricAddressFail(e.getMessage());
            }
        });
    }
}
