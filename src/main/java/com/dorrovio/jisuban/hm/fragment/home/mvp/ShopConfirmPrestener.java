/*
 * Turns each request from the shop order confirmation screen into a repository call and sends the
 * outcome back to the view. Every method hands the object returned by an mRepository method to
 * addSubscribe, together with a MySubscriber. Its onNext passes the bean to the view's matching
 * Success callback, and its onError passes e.getMessage() to the matching Fail callback. The
 * presenter keeps no state beyond the repository reference set in the constructor and imposes no
 * order on the calls, so any sequencing between requests is left to the view.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.DiscountCouponListBean;
import com.galvalio.common.bean.ShopOrderConfirmBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.bean.TakeOrderBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.calculateDiscountBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ShopConfirmPrestener extends BaseMvpPresenter<ShopConfirmController.IView> implements ShopConfirmController.P {
    /**
     * Binds the view through the base constructor, then takes the repository from dataManager;
     * every request method below reads mRepository, so they rely on this assignment having run.
     */
    public ShopConfirmPrestener(ShopConfirmController.IView mBaseView) {
        super(mBaseView);
        mRepository = dataManager.repository;
    }

    @Override
    public void getDefAddress() {
        // Takes no parameters, so which address counts as default is decided by the repository
        // call; the view hears back only through getDefAddressSuccess or getDefAddressFail.
        addSubscribe(mRepository.getDefAddress(), new MySubscriber<DefaultAddressBean>() {
            @Override
            public void onNext(DefaultAddressBean defaultAddressBean) {
                // The base subscriber's onNext runs first, so whatever it does happens before the
                // view receives the bean.
                super.onNext(defaultAddressBean);
                bView.getDefAddressSuccess(defaultAddressBean);
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage() returns null when the error carries no message, so the
                // view's Fail callback can receive a null msg and must tolerate it.
                super.onError(e);
                bView.getDefAddressFail(e.getMessage());
            }
        });
    }

    @Override
    public void shopGoodsConfirm(Map<String, Object> parmMap) {
        // parmMap is forwarded unchanged, and the presenter adds, checks and copies no keys, so
        // the caller must supply every field the confirm request needs; a null map is passed
        // through as is.
        addSubscribe(mRepository.shopGoodsConfirm(parmMap), new MySubscriber<ShopOrderConfirmBean>() {
            @Override
            public void onNext(ShopOrderConfirmBean shopOrderConfirmBean) {
                super.onNext(shopOrderConfirmBean);
                bView.shopGoodsConfirmSuccess(shopOrderConfirmBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.shopGoodsConfirmFail(e.getMessage());
            }
        });
    }

    @Override
    public void couponList(Map<String, Object> parmMap) {
        // Same pattern as shopGoodsConfirm: the map goes straight to mRepository.couponList, and
        // the result or error message goes to couponListSuccess or couponListFail.
        addSubscribe(mRepository.couponList(parmMap), new MySubscriber<DiscountCouponListBean>() {
            @Override
            public void onNext(DiscountCouponListBean discountCouponListBean) {
                super.onNext(discountCouponListBean);
                bView.couponListSuccess(discountCouponListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.couponListFail(e.getMessage());
            }
        });
    }

    @Override
    public void shopPayType() {
        // Takes no parameters; the pay type list comes back as a ShopPayTypeBean through
        // shopPayTypeSuccess.
        addSubscribe(mRepository.shopPayType(), new MySubscriber<ShopPayTypeBean>() {
            @Override
            public void onNext(ShopPayTypeBean shopPayTypeBean) {
                super.onNext(shopPayTypeBean);
                bView.shopPayTypeSuccess(shopPayTypeBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.shopPayTypeFail(e.getMessage());
            }
        });
    }

    @Override
    public void takeOrder(Map<String, Object> parmMap) {
        // Places the order with the caller's map as is; the TakeOrderBean returned on success is
        // delivered untouched to takeOrderSuccess.
        addSubscribe(mRepository.takeOrder(parmMap), new MySubscriber<TakeOrderBean>() {
            @Override
            public void onNext(TakeOrderBean takeOrderBean) {
                super.onNext(takeOrderBean);
                bView.takeOrderSuccess(takeOrderBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.takeOrderFail(e.getMessage());
            }
        });
    }

    @Override
    public void submitPay(Map<String, Object> parmMap) {
        // Submits payment with the given map; the view learns the outcome only through
        // submitPaySuccess or submitPayFail.
        addSubscribe(mRepository.submitPay(parmMap), new MySubscriber<SubmitPayBean>() {
            @Override
            public void onNext(SubmitPayBean submitPayBean) {
                super.onNext(submitPayBean);
                bView.submitPaySuccess(submitPayBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.submitPayFail(e.getMessage());
            }
        });
    }

    @Override
    public void submitWxPay(Map<String, Object> parmMap) {
        // Results go to submitProWxSuccess and submitProWxFail, the same view callback names
        // TelephoneChargeConfirmController uses, not names built from submitWxPay.
        addSubscribe(mRepository.submitWxPay(parmMap), new MySubscriber<WxPayBean>() {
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

    @Override
    public void userBalance() {
        // Issues the same mRepository.userBalance() call that the other confirm presenters use,
        // and routes its result to this view.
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
    public void calculateDiscountAmount(Map<String, Object> parmMap) {
        // The onNext parameter has the same name as its type, calculateDiscountBean; where the
        // name is used as an expression, Java resolves it to the parameter.
        addSubscribe(mRepository.calculateDiscountAmount(parmMap), new MySubscriber<calculateDiscountBean>() {
            @Override
            public void onNext(calculateDiscountBean calculateDiscountBean) {
                super.onNext(calculateDiscountBean);
                bView.calculateDiscountAmountSuccess(calculateDiscountBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.calculateDiscountAmountFail(e.getMessage());
            }
        });
    }

    @Override
    public void getAppNameList(String agent, String type) {
        // Unlike the map-based requests, agent and type are passed as two separate strings
        // straight to the repository.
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
}
