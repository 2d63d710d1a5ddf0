/*
 * Fetches phone coupons for the coupon screen, passing the result or the error message back to the
 * view, and keeps no state besides the repository reference.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.TelephoneCouponBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class TelephoneCouponPrestener extends BaseMvpPresenter<TelephoneCouponController.IView> implements TelephoneCouponController.P {
    public TelephoneCouponPrestener(TelephoneCouponController.IView mBaseView) {
        super(mBaseView);
        // super(mBaseView) binds the view first, then mRepository is assigned for phoneCoupon to
        // use.
        mRepository = dataManager.repository;
    }

    @Override
    public void phoneCoupon(Map<String, Object> parmMap) {
        // Despite the method name, this calls mRepository.AllPhoneCoupon, not the phoneCoupon
        // repository method that TelephoneChargeConfirmPrestener uses.
        addSubscribe(mRepository.AllPhoneCoupon(parmMap), new MySubscriber<TelephoneCouponBean>() {
            @Override
            public void onNext(TelephoneCouponBean telephoneCouponBean) {
                super.onNext(telephoneCouponBean);
                bView.phoneCouponSuccess(telephoneCouponBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The message from getMessage() can be null when the throwable carries none.
                bView.phoneCouponFail(e.getMessage());
            }
        });
    }

}
