/*
 * Presenter for the shop order screen that turns seven view requests into repository calls and
 * reports each result back through bView. Five methods pass a parameter map straight through,
 * shopPayType passes nothing, and getAppNameList passes two strings. Each request is subscribed
 * with a MySubscriber whose onNext and onError call the base class first and then one Success or
 * Fail callback. This leaves the view, not this class, to decide what to do with data or errors.
 * Only the repository reference set in the constructor is shared, and no call depends on another
 * having run.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AllOrderListBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ShopOrderPrestener extends BaseMvpPresenter<ShopOrderController.IView> implements ShopOrderController.P {
    public ShopOrderPrestener(ShopOrderController.IView view) {
        super(view);
        // Set before any request method can run, since all seven read it.
        mRepository=dataManager.repository;
    }

    /**
     * 获取订单列表
     * @param p
     */
    @Override
    public void orderList(Map<String,Object> p) {
        // The map is neither read nor checked here; whatever keys the caller puts in reach the
        // repository as they are.
        addSubscribe(mRepository.orderList(p), new MySubscriber<AllOrderListBean>() {
            @Override
            public void onNext(AllOrderListBean o) {
                super.onNext(o);
                bView.orderListSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.orderListFail(e.getMessage());
            }
        });
    }


    /**
     * 获取支付方式接口
     */
    @Override
    public void shopPayType() {
        // Takes no parameters; the repository call alone decides which pay types come back.
        addSubscribe(mRepository.shopPayType(), new MySubscriber<ShopPayTypeBean>() {
            @Override
            public void onNext(ShopPayTypeBean o) {
                super.onNext(o);
                bView.shopPayTypeSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.shopPayTypeFail(e.getMessage());
            }
        });

    }


    /**
     * 提交支付接口
     * @param p
     */
    @Override
    public void submitPay(Map<String, Object> p) {
        addSubscribe(mRepository.submitPay(p), new MySubscriber<SubmitPayBean>() {
            @Override
            public void onNext(SubmitPayBean o) {
                super.onNext(o);
                bView.submitPaySuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.submitPayFail(e.getMessage());
            }
        });

    }


    /**
     * 微信购物支付
     * @param p
     */
    @Override
    public void submitWxPay(Map<String, Object> p) {
        addSubscribe(mRepository.submitWxPay(p), new MySubscriber<WxPayBean>() {
            @Override
            public void onNext(WxPayBean o) {
                super.onNext(o);
                // A WeChat payment result is delivered to submitProWxSuccess and carries a
                // WxPayBean, rather than the SubmitPayBean that submitPay yields.
                bView.submitProWxSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.submitProWxFail(e.getMessage());
            }
        });

    }


    /**
     * 确认订单请求
     * @param p
     */
    @Override
    public void confirmOrder(Map<String, Object> p) {
        // Subscribed as Object, so whatever the repository emits is forwarded untyped to
        // confirmOrderSuccess.
        addSubscribe(mRepository.confirmOrder(p), new MySubscriber<Object>() {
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
    public void cancelApplication(Map<String, Object> p) {
        addSubscribe(mRepository.cancelApplication(p), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.cancelApplicationSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the message text reaches the view; getMessage can return null, so the view
                // should not assume a non-empty string.
                bView.cancelApplicationFail(e.getMessage());
            }
        });
    }


    /**
     * 获取应用名称列表
     * @param subOrderNo
     * @param belongAppCode
     */
    @Override
    public void getAppNameList(String subOrderNo, String belongAppCode) {
        // The two strings go to the repository in the same order they are received.
        addSubscribe(mRepository.getAppNameList(subOrderNo,belongAppCode), new MySubscriber<getAppNameListBean>() {
            @Override
            public void onNext(getAppNameListBean o) {
                super.onNext(o);
                bView.getAppNameListSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getAppNameListFail(e.getMessage());
            }
        });
    }
}
