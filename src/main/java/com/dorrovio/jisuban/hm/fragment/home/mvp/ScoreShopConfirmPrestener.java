/*
 * Drives a score shop order confirmation screen by turning each call into one repository request
 * and routing its result to the view. Every method follows the same pattern: get the request from
 * mRepository, pass it with a new MySubscriber to addSubscribe, call super first in each callback,
 * then notify the view with the bean on success or with the exception's message on failure. The
 * methods keep no state of their own, so any ordering between them, such as taking an order before
 * submitting payment, is left to the caller.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.FreeMailCouponListBean;
import com.galvalio.common.bean.ScoreShopOrderConfirmBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.bean.TakeOrderBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ScoreShopConfirmPrestener extends BaseMvpPresenter<ScoreShopConfirmContorller.IView> implements ScoreShopConfirmContorller.P {

    public ScoreShopConfirmPrestener(ScoreShopConfirmContorller.IView bView) {
        super(bView);
        // mRepository is an inherited field that every request method reads, so it has to be
        // assigned here before the presenter is used.
        mRepository = dataManager.repository;
    }


    @Override
    public void getDefAddress() {
        addSubscribe(mRepository.getDefAddress(), new MySubscriber<DefaultAddressBean>() {

            @Override
            public void onNext(DefaultAddressBean bean) {
                // super.onNext runs before the view callback in every handler, so whatever the
                // base subscriber does with the bean happens first.
                super.onNext(bean);
                bView.getDefAddressSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // e.getMessage may be null, so each Fail callback in this class can receive null.
                bView.getDefAddressFail(e.getMessage());
            }
        });

    }

    @Override
    public void shopGoodsConfirm(Map<String, Object> hashMap) {
        // The contract method is shopGoodsConfirm but the repository call is
        // scoreShopOrderConfirm, which yields the ScoreShopOrderConfirmBean this screen expects.
        addSubscribe(mRepository.scoreShopOrderConfirm(hashMap), new MySubscriber<ScoreShopOrderConfirmBean>() {

            @Override
            public void onNext(ScoreShopOrderConfirmBean bean) {
                super.onNext(bean);
                bView.shopGoodsConfirmSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.shopGoodsConfirmFail(e.getMessage());
            }
        });

    }

    @Override
    public void shopPayType() {
        addSubscribe(mRepository.shopPayType(), new MySubscriber<ShopPayTypeBean>() {

            @Override
            public void onNext(ShopPayTypeBean bean) {
                super.onNext(bean);
                bView.shopPayTypeSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.shopPayTypeFail(e.getMessage());
            }
        });

    }

    @Override
    public void takeOrder(Map<String, Object> hashMap) {
        // takeOrder and submitPay are separate requests; nothing here carries the TakeOrderBean
        // into the submitPay map, so the caller builds that map itself.
        addSubscribe(mRepository.takeOrder(hashMap), new MySubscriber<TakeOrderBean>() {

            @Override
            public void onNext(TakeOrderBean bean) {
                super.onNext(bean);
                bView.takeOrderSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.takeOrderFail(e.getMessage());
            }
        });

    }

    @Override
    public void submitPay(Map<String, Object> hashMap) {
        // Independent of submitWxPay below; each payment path uses its own repository call and its
        // own view callbacks.
        addSubscribe(mRepository.submitPay(hashMap), new MySubscriber<SubmitPayBean>() {

            @Override
            public void onNext(SubmitPayBean bean) {
                super.onNext(bean);
                bView.submitPaySuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.submitPayFail(e.getMessage());
            }
        });

    }

    @Override
    public void freeMailCoupon(int score) {
        // score is passed straight to the repository without range checks, so zero or negative
        // values reach the request as given.
        addSubscribe(mRepository.freeMailCoupon(score), new MySubscriber<FreeMailCouponListBean>() {

            @Override
            public void onNext(FreeMailCouponListBean bean) {
                super.onNext(bean);
                bView.freeMailCouponSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.freeMailCouponFail(e.getMessage());
            }
        });
    }

    @Override
    public void userBalance() {
        addSubscribe(mRepository.userBalance(), new MySubscriber<UserBalanceBean>() {

            @Override
            public void onNext(UserBalanceBean bean) {
                super.onNext(bean);
                bView.userBalanceSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.userBalanceFail(e.getMessage());
            }
        });
    }

    @Override
    public void getAppNameList(String code, String type) {
        // code and type are passed in the same order the interface declares as name and appName.
        addSubscribe(mRepository.getAppNameList(code,type), new MySubscriber<getAppNameListBean>() {

            @Override
            public void onNext(getAppNameListBean bean) {
                super.onNext(bean);
                bView.getAppNameListSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getAppNameListFail(e.getMessage());
            }
        });
    }

    @Override
    public void submitWxPay(Map<String, Object> hashMap) {
        // Results go to submitProWxSuccess and submitProWxFail, the names IView declares for this
        // request.
        addSubscribe(mRepository.submitWxPay(hashMap), new MySubscriber<WxPayBean>() {

            @Override
            public void onNext(WxPayBean bean) {
                super.onNext(bean);
                bView.submitProWxSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.submitProWxFail(e.getMessage());
            }
        });
    }
}
