/*
 * Presenter that carries out the four PaySelectController requests: each method asks mRepository
 * for a stream, subscribes to it through addSubscribe with a MySubscriber, and reports the outcome
 * to bView. The constructor stores dataManager.repository in mRepository before any request can
 * run. Successes reach the view as the parsed bean and failures as the exception's message.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.VipOrderPayBean;
import com.galvalio.common.bean.VipOrderPrePayBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class PaySelectPrestener extends BaseMvpPresenter<PaySelectController.IView>implements PaySelectController.P {
    /**
     * After super(bView) stores the view, mRepository is set from the shared data manager, and
     * every request method depends on it.
     */
    public PaySelectPrestener(PaySelectController.IView bView) {
        super(bView);
        this.mRepository = dataManager.repository;

    }

    @Override
    public void vipOrderPay(Map<String, Object> body) {
        addSubscribe(mRepository.vipOrderPay(body), new MySubscriber<VipOrderPayBean>() {
            @Override
            public void onNext(VipOrderPayBean vipOrderPayBean) {
                // The base subscriber's onNext runs first, then the bean is forwarded to the view.
                super.onNext(vipOrderPayBean);
                bView.vipOrderPaySuccess(vipOrderPayBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.vipOrderPayFail(e.getMessage());
            }
        });

    }

    @Override
    public void vipOrderPayWx(Map<String, Object> body) {
        // The response to this request goes to submitProWxSuccess and submitProWxFail, not to
        // callbacks named after vipOrderPayWx.
        addSubscribe(mRepository.vipOrderPayWx(body), new MySubscriber<WxPayBean>() {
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
    public void vipOrderPrePay(String orderNo) {
        // Only the order number is sent; it reaches the repository unchanged.
        addSubscribe(mRepository.vipOrderPrePay(orderNo), new MySubscriber<VipOrderPrePayBean>() {
            @Override
            public void onNext(VipOrderPrePayBean vipOrderPrePayBean) {
                super.onNext(vipOrderPrePayBean);
                bView.vipOrderPrePaySuccess(vipOrderPrePayBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.vipOrderPrePayFail(e.getMessage());
            }
        });

    }

    @Override
    public void getAppNameList(String appType, String appName) {
        // Both strings go to the repository in the order appType, then appName.
        addSubscribe(mRepository.getAppNameList(appType, appName), new MySubscriber<getAppNameListBean>() {
            @Override
            public void onNext(getAppNameListBean data) {
                super.onNext(data);
                bView.getAppNameListSuccess(data);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Throwable.getMessage may be null, so the view can receive a null message.
                bView.getAppNameListFail(e.getMessage());

            }
        });
    }


}
