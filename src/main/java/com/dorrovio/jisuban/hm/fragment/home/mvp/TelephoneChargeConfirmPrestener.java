/*
 * Carries out the phone charge confirmation requests: coupons, balance, app name list and the two
 * submit variants. Each method sends an mRepository call through addSubscribe with a MySubscriber
 * whose onNext passes the bean to the view's Success callback and whose onError passes
 * e.getMessage() to the Fail callback. Apart from the repository reference set in the constructor
 * it holds no state, and the calls need no particular order.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.TelephoneCouponBean;
import com.galvalio.common.bean.TelephoneSubmitBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class TelephoneChargeConfirmPrestener extends BaseMvpPresenter<TelephoneChargeConfirmController.IView> implements TelephoneChargeConfirmController.P {
    /**
     * The base constructor runs first to bind the view, after which mRepository is taken from
     * dataManager for all requests.
     */
    public TelephoneChargeConfirmPrestener(TelephoneChargeConfirmController.IView mBaseView) {
        super(mBaseView);
        mRepository = dataManager.repository;
    }

    @Override
    public void phoneCoupon(Map<String, Object> parmMap) {
        // Calls mRepository.phoneCoupon, whereas TelephoneCouponPrestener's method of the same
        // name calls mRepository.AllPhoneCoupon.
        addSubscribe(mRepository.phoneCoupon(parmMap), new MySubscriber<TelephoneCouponBean>() {
            @Override
            public void onNext(TelephoneCouponBean telephoneCouponBean) {
                super.onNext(telephoneCouponBean);
                bView.phoneCouponSuccess(telephoneCouponBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A throwable without a message yields null here, so phoneCouponFail must handle a
                // null msg.
                bView.phoneCouponFail(e.getMessage());
            }
        });
    }

    @Override
    public void userBalance() {
        // Same balance request as the shop presenters, so its behavior follows the shared
        // repository method.
        addSubscribe(mRepository.userBalance(), new MySubscriber<UserBalanceBean>() {
            @Override
            public void onNext(UserBalanceBean userBalanceBean) {
                super.onNext(userBalanceBean);
                bView.userBalanceSuccess(userBalanceBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.userBalanceFail(e.getMessage());
            }
        });
    }

    @Override
    public void getAppNameList(String agent, String type) {
        // agent and type go straight to the repository, and the presenter checks neither for null
        // or empty.
        addSubscribe(mRepository.getAppNameList(agent, type), new MySubscriber<getAppNameListBean>() {
            @Override
            public void onNext(getAppNameListBean getAppNameListBean) {
                super.onNext(getAppNameListBean);
                bView.getAppNameListSuccess(getAppNameListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getAppNameListFail(e.getMessage());
            }
        });
    }

    @Override
    public void submitPro(Map<String, Object> parmMap) {
        // The map is forwarded unchanged, so the caller must already have chosen coupon and amount
        // fields before calling.
        addSubscribe(mRepository.submitPro(parmMap), new MySubscriber<TelephoneSubmitBean>() {
            @Override
            public void onNext(TelephoneSubmitBean telephoneSubmitBean) {
                super.onNext(telephoneSubmitBean);
                // The view receives the bean exactly as the repository returned it.
                bView.submitProSuccess(telephoneSubmitBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.submitProFail(e.getMessage());
            }
        });
    }

    @Override
    public void submitProWx(Map<String, Object> parmMap) {
        // Uses mRepository.submitProWx and reports through the submitProWx callbacks, the same
        // callback names ShopConfirmPrestener.submitWxPay calls.
        addSubscribe(mRepository.submitProWx(parmMap), new MySubscriber<WxPayBean>() {
            @Override
            public void onNext(WxPayBean wxPayBean) {
                super.onNext(wxPayBean);
                bView.submitProWxSuccess(wxPayBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.submitProWxFail(e.getMessage());
            }
        });
    }
}
