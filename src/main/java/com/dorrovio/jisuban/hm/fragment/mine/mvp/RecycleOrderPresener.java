/*
 * Drives the recycle order screen's six requests: listing orders, loading the confirm-store data,
 * changing or cancelling a store, and accepting or refusing an order. Each method passes its
 * parameter map unchanged to one repository call. It subscribes a MySubscriber that forwards the
 * outcome to one Success or Fail callback on bView, after letting the base subscriber handle it
 * first. The presenter holds no state beyond the repository reference set in the constructor.
 * Requests run independently, and nothing here orders one after another.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.RecycleConfirmOrderBean;
import com.galvalio.common.bean.RecycleOrderListBean;
import com.galvalio.common.bean.changeStoreBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class RecycleOrderPresener extends BaseMvpPresenter<RecycleOrderController.IView> implements RecycleOrderController.P {
    public RecycleOrderPresener(RecycleOrderController.IView view) {
        super(view);
        // Every request method reads mRepository, so this assignment must come before any call.
        mRepository=dataManager.repository;
    }


    @Override
    public void recycleOrderList(Map<String, Object> p) {
        // The list comes from getMeRecycle, the same repository call the all-orders presenter uses
        // for its recycle order list.
        addSubscribe(mRepository.getMeRecycle(p), new MySubscriber<RecycleOrderListBean>() {
            @Override
            public void onNext(RecycleOrderListBean o) {
                // Calling super first lets MySubscriber's own handling run before the view is
                // updated; dropping it would skip whatever the base class does with each result.
                super.onNext(o);
                bView.recycleOrderListSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.recycleOrderListFail(e.getMessage());
            }
        });
    }

    @Override
    public void ConfirmStoreList(Map<String, Object> p) {
        addSubscribe(mRepository.ConfirmStore(p), new MySubscriber<RecycleConfirmOrderBean>() {
            @Override
            public void onNext(RecycleConfirmOrderBean bean) {
                super.onNext(bean);
                bView.ConfirmStoreListSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.ConfirmStoreListFail(e.getMessage());
            }
        });
    }

    @Override
    public void changeStore(Map<String, Object> p) {
        addSubscribe(mRepository.changeStore(p), new MySubscriber<changeStoreBean>() {
            @Override
            public void onNext(changeStoreBean x) {
                super.onNext(x);
                bView.changeStoreSuccess(x);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.changeStoreFail(e.getMessage());
            }
        });
    }

    @Override
    public void cancelStore(Map<String, Object> p) {
        // The repository method is cancelOrder although the presenter and view names say Store;
        // the result type is changeStoreBean, shared with the change, accept and refuse requests.
        addSubscribe(mRepository.cancelOrder(p), new MySubscriber<changeStoreBean>() {
            @Override
            public void onNext(changeStoreBean x) {
                super.onNext(x);
                bView.cancelStoreSuccess(x);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.cancelStoreFail(e.getMessage());
            }
        });
    }

    @Override
    public void acceptOrder(Map<String, Object> p) {
        // Success goes to acceptStoreSuccess and failure to acceptStoreFail, following the view
        // contract's naming rather than this method's.
        addSubscribe(mRepository.acceptOrder(p), new MySubscriber<changeStoreBean>() {
            @Override
            public void onNext(changeStoreBean x) {
                super.onNext(x);
                bView.acceptStoreSuccess(x);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.acceptStoreFail(e.getMessage());
            }
        });
    }

    @Override
    public void refuseOrder(Map<String, Object> p) {
        addSubscribe(mRepository.refuseOrder(p), new MySubscriber<changeStoreBean>() {
            @Override
            public void onNext(changeStoreBean x) {
                super.onNext(x);
                bView.refuseStoreSuccess(x);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.refuseStoreFail(e.getMessage());
            }
        });
    }

}
