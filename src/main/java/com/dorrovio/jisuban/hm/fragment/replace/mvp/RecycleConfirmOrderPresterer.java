/*
 * Presenter for the recycle confirm-order screen that sends each request through mRepository via
 * addSubscribe and forwards the results to the view. ConfirmStoreList reports both outcomes,
 * including the error message. OperId reports only success, and Submit reports failure without any
 * detail. mRepository is set once in the constructor and used by all three methods.
 */
package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.OperIdBean;
import com.galvalio.common.bean.RecycleCommitBean;
import com.galvalio.common.bean.RecycleConfirmOrderBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class RecycleConfirmOrderPresterer extends BaseMvpPresenter<RecycleConfirmOrderController.IView> implements RecycleConfirmOrderController.P{


    public RecycleConfirmOrderPresterer(RecycleConfirmOrderController.IView view) {
        super(view);
        this.mRepository = dataManager.repository;
    }

    @Override
    public void ConfirmStoreList(Map<String,Object> map) {
        addSubscribe(mRepository.ConfirmStore(map), new MySubscriber<RecycleConfirmOrderBean>() {
            @Override
            public void onNext(RecycleConfirmOrderBean bean) {
                super.onNext(bean);
                bView.ConfirmStoreListSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The message may be null when the exception carries none.
                bView.ConfirmStoreListFail(e.getMessage());
            }
        });
    }

    @Override
    public void OperId() {
        addSubscribe(mRepository.OperId(), new MySubscriber<OperIdBean>() {
            @Override
            public void onNext(OperIdBean bean) {
                super.onNext(bean);
                bView.OperIdSuccess(bean);
            }

            // Only the base subscriber's onError runs here. The view receives no callback when
            // OperId fails, which matches the contract: it has no OperIdFail.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void Submit(Map<String,Object> map) {
        addSubscribe(mRepository.Submit(map), new MySubscriber<RecycleCommitBean>() {
            @Override
            public void onNext(RecycleCommitBean bean) {
                super.onNext(bean);
                bView.SubmitSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The exception is not passed on, since SubmitFail has no parameter.
                bView.SubmitFail();
            }
        });
    }
}
