/*
 * Sends the purchase-list and confirm-receipt requests through the shared repository. Each request
 * is wrapped in a MySubscriber that calls the base handler first and then the matching view
 * callback. Neither method keeps any state in this class between calls.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.MyBuyListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class MyBuyListPrestener extends BaseMvpPresenter<MyBuyListController.IView> implements MyBuyListController.P {
    public MyBuyListPrestener(MyBuyListController.IView bView) {
        super(bView);
        mRepository = dataManager.repository;
    }

    @Override
    public void myBuy(Map<String, Object> map) {
        // The caller's map is handed to the repository as is. This class neither adds nor checks
        // keys.
        addSubscribe(mRepository.myBuy(map), new MySubscriber<MyBuyListBean>() {
            @Override
            public void onNext(MyBuyListBean myBuyListBean) {
                super.onNext(myBuyListBean);
                bView.myBuySuccess(myBuyListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.myBuyFail(e.getMessage());
            }
        });
    }

    @Override
    public void confirmYhOrder(Map<String, Object> map) {
        // Typed as Object because the confirmation reply is passed straight to the view without
        // being parsed here.
        addSubscribe(mRepository.confirmYhOrder(map), new MySubscriber<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                bView.confirmYhOrderSuccess(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.confirmYhOrderFail(e.getMessage());
            }
        });
    }
}
