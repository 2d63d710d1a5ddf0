/*
 * Serves the refund screen with three independent repository requests: order detail and refund
 * submission from caller-supplied maps, and refund data with no arguments. Each one subscribes a
 * MySubscriber that runs the base handling, then calls the matching Success or Fail method on
 * bView with the bean or the exception message. Nothing ties the calls together, so the view
 * decides in which order to issue them.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.OrderRefoundBean;
import com.galvalio.common.bean.RefundSubmitBean;
import com.galvalio.common.bean.ShopOrderDetailBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ShopOrderRefoundPrestener extends BaseMvpPresenter<ShopOrderRefoundController.IView> implements ShopOrderRefoundController.P {
    public ShopOrderRefoundPrestener(ShopOrderRefoundController.IView view) {
        super(view);
        // The three request methods all use mRepository, so it is set here before any of them can
        // run.
        mRepository=dataManager.repository;
    }

    @Override
    public void orderRefound() {
        addSubscribe(mRepository.orderRefound(), new MySubscriber<OrderRefoundBean>() {
            @Override
            public void onNext(OrderRefoundBean o) {
                super.onNext(o);
                bView.orderRefoundSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.orderRefoundFail(e.getMessage());
            }
        });
    }

    @Override
    public void orderDetail(Map<String, Object> p) {
        addSubscribe(mRepository.orderDetail(p), new MySubscriber<ShopOrderDetailBean>() {
            @Override
            public void onNext(ShopOrderDetailBean o) {
                super.onNext(o);
                bView.orderDetailSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.orderDetailFail(e.getMessage());
            }
        });
    }

    @Override
    public void refundSubmit(Map<String, Object> p) {
        addSubscribe(mRepository.refundSubmit(p), new MySubscriber<RefundSubmitBean>() {
            @Override
            public void onNext(RefundSubmitBean o) {
                super.onNext(o);
                bView.refundSubmitSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passes only the message, which may be null, so the view cannot tell kinds of
                // error apart from this callback.
                bView.refundSubmitFail(e.getMessage());
            }
        });
    }
}
