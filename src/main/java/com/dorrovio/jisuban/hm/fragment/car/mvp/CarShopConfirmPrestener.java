/*
 * Implements the confirmation presenter by subscribing to repository calls and relaying their
 * results to the view. Every method follows one pattern: addSubscribe pairs a repository call with
 * a MySubscriber whose onNext forwards the bean to the view's Success method and whose onError
 * forwards the throwable's message to the Fail method. Each override calls the MySubscriber method
 * first, so its shared handling runs before the view is told. The only state here is the
 * repository taken in the constructor and the view held by the base class.
 */
package com.dorrovio.jisuban.hm.fragment.car.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.CarListBean;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.DiscountAmountBean;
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

public class CarShopConfirmPrestener extends BaseMvpPresenter<CarShopConfirmController.IView> implements CarShopConfirmController.P {
    public CarShopConfirmPrestener(CarShopConfirmController.IView view) {
        super(view);
        // The repository comes from the inherited dataManager; every request below goes through
        // this reference.
        mRepository = dataManager.repository;
    }

    @Override
    public void getDefAddress() {
        // Default address request with no parameters.
        addSubscribe(mRepository.getDefAddress(), new MySubscriber<DefaultAddressBean>() {
            @Override
            public void onNext(DefaultAddressBean bean) {
                // Base handling runs first, then the bean reaches the view unchanged.
                super.onNext(bean);
                bView.getDefAddressSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Only the message reaches the view; it is null when the throwable carries none.
                bView.getDefAddressFail(t.getMessage());

            }
        });
    }

    @Override
    public void shopGoodsConfirm(Map<String, Object> map) {
        // The repository method has a different name: shopGoodsConfirm calls scoreShopOrderConfirm
        // with the same map.
        addSubscribe(mRepository.scoreShopOrderConfirm(map), new MySubscriber<ScoreShopOrderConfirmBean>() {
            @Override
            public void onNext(ScoreShopOrderConfirmBean bean) {
                super.onNext(bean);
                bView.shopGoodsConfirmSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.shopGoodsConfirmFail(t.getMessage());

            }
        });
    }

    @Override
    public void shopPayType() {
        // Payment type request with no parameters.
        addSubscribe(mRepository.shopPayType(), new MySubscriber<ShopPayTypeBean>() {
            @Override
            public void onNext(ShopPayTypeBean bean) {
                super.onNext(bean);
                bView.shopPayTypeSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.shopPayTypeFail(t.getMessage());

            }
        });
    }

    @Override
    public void takeOrder(Map<String, Object> map) {
        // The order map goes to the repository as given; nothing is added or checked here.
        addSubscribe(mRepository.takeOrder(map), new MySubscriber<TakeOrderBean>() {
            @Override
            public void onNext(TakeOrderBean bean) {
                super.onNext(bean);
                bView.takeOrderSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.takeOrderFail(t.getMessage());

            }
        });
    }

    @Override
    public void submitPay(Map<String, Object> map) {
        // Same pattern: the map is passed through and the result goes to submitPaySuccess or
        // submitPayFail.
        addSubscribe(mRepository.submitPay(map), new MySubscriber<SubmitPayBean>() {
            @Override
            public void onNext(SubmitPayBean bean) {
                super.onNext(bean);
                bView.submitPaySuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.submitPayFail(t.getMessage());

            }
        });
    }

    @Override
    public void submitWxPay(Map<String, Object> map) {
        // Results go to submitProWxSuccess and submitProWxFail with a WxPayBean, not to a callback
        // named after this method.
        addSubscribe(mRepository.submitWxPay(map), new MySubscriber<WxPayBean>() {
            @Override
            public void onNext(WxPayBean bean) {
                super.onNext(bean);
                bView.submitProWxSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.submitProWxFail(t.getMessage());

            }
        });
    }

    @Override
    public void freeMailCoupon(int couponAmount) {
        // The coupon amount goes straight to the repository request.
        addSubscribe(mRepository.freeMailCoupon(couponAmount), new MySubscriber<FreeMailCouponListBean>() {
            @Override
            public void onNext(FreeMailCouponListBean bean) {
                super.onNext(bean);
                bView.freeMailCouponSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.freeMailCouponFail(t.getMessage());

            }
        });
    }

    @Override
    public void userBalance() {
        // Balance request with no parameters; the bean is passed on unchanged.
        addSubscribe(mRepository.userBalance(), new MySubscriber<UserBalanceBean>() {
            @Override
            public void onNext(UserBalanceBean bean) {
                super.onNext(bean);
                bView.userBalanceSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.userBalanceFail(t.getMessage());

            }
        });
    }

    @Override
    public void carList() {
        // Cart list request with no parameters; the result goes to this screen's view.
        addSubscribe(mRepository.carList(), new MySubscriber<CarListBean>() {
            @Override
            public void onNext(CarListBean bean) {
                super.onNext(bean);
                bView.carListSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.carListFail(t.getMessage());
            }
        });
    }

    @Override
    public void discountAmount(Map<String, Object> map) {
        // The discount map is passed through unchanged, like the other map-based requests.
        addSubscribe(mRepository.discountAmount(map), new MySubscriber<DiscountAmountBean>() {
            @Override
            public void onNext(DiscountAmountBean bean) {
                super.onNext(bean);
                bView.discountAmountSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.discountAmountFail(t.getMessage());
            }
        });
    }

    @Override
    public void getAppNameList(String appid, String version_code) {
        // App id and version code are passed in the order received.
        addSubscribe(mRepository.getAppNameList(appid, version_code), new MySubscriber<getAppNameListBean>() {
            @Override
            public void onNext(getAppNameListBean bean) {
                super.onNext(bean);
                bView.getAppNameListSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.getAppNameListFail(t.getMessage());
            }
        });
    }
}
