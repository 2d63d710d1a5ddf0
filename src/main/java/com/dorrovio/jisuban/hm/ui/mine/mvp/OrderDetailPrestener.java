/*
 * Presenter for an order-detail screen: each of its five request methods passes its argument to
 * the matching mRepository call, hands the resulting stream and a MySubscriber to addSubscribe,
 * and routes the outcome to a success or fail callback on bView. The constructor must run before
 * any request, because it fills mRepository, which every method reads. The methods share no state
 * of their own beyond mRepository and bView, and each call starts a separate request that reports
 * back on its own.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.ShopOrderDetailBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class OrderDetailPrestener extends BaseMvpPresenter<OrderDetailController.IView> implements OrderDetailController.P {
    /**
     * The view goes to the base class first; the next line then copies dataManager.repository into
     * mRepository so that the request methods below have a repository to call.
     */
    public OrderDetailPrestener(OrderDetailController.IView bView) {
        super(bView);
        this.mRepository = dataManager.repository;

    }

    @Override
    public void orderDetail(Map<String, Object> body) {
        // The request map is passed through unchanged, so its keys and values are whatever the
        // screen built.
        addSubscribe(mRepository.orderDetail(body), new MySubscriber<ShopOrderDetailBean>() {
            @Override
            public void onNext(ShopOrderDetailBean shopOrderDetailBean) {
                // The base subscriber's onNext runs before the view callback, so its handling
                // always comes before the screen sees the bean.
                super.onNext(shopOrderDetailBean);
                bView.orderDetailSuccess(shopOrderDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view gets only the exception's message text, which Throwable.getMessage may
                // return as null.
                bView.orderDetailFail(e.getMessage());
            }
        });

    }

    @Override
    public void shopPayType() {
        // This request takes no arguments and only fetches the list of payment types.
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
    public void submitPay(Map<String, Object> body) {
        // A successful submission reaches the view as a SubmitPayBean; a failure reaches it as the
        // exception's message.
        addSubscribe(mRepository.submitPay(body), new MySubscriber<SubmitPayBean>() {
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
    public void confirmOrder(Map<String, Object> body) {
        // The confirm result is untyped, so the raw Object is forwarded to confirmOrderSuccess
        // without any conversion.
        addSubscribe(mRepository.confirmOrder(body), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.confirmOrderSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.confirmOrderFail(e.getMessage());
            }
        });

    }

    @Override
    public void cancelApplication(Map<String, Object> body) {

        // Like confirmOrder, this forwards an untyped result, and on failure only the message
        // string reaches the view.
        addSubscribe(mRepository.cancelApplication(body), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.cancelApplicationSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.cancelApplicationFail(e.getMessage());
            }
        });

    }
}
