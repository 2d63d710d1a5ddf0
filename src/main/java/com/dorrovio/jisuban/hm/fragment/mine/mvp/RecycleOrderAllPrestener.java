/*
 * Bridges one view to the repository for three reads: a monthly statistics summary from a
 * parameter map, a status list that takes no arguments, and a recycle order list fetched through
 * getMeRecycle. Each public method hands the repository's result to addSubscribe together with a
 * MySubscriber. That subscriber's onNext and onError first run the base handling, then forward to
 * the matching Success or Fail method on bView. The presenter keeps no state of its own besides
 * the repository reference set in the constructor, and the three requests do not depend on each
 * other.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.MonthlyStatisBean;
import com.galvalio.common.bean.RecycleOrderListBean;
import com.galvalio.common.bean.StatuslistBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class RecycleOrderAllPrestener extends BaseMvpPresenter<RecycleOrderAllController.IView> implements RecycleOrderAllController.P {
    public RecycleOrderAllPrestener(RecycleOrderAllController.IView view) {
        super(view);
        // The repository is taken from dataManager at construction, so every request method below
        // depends on this assignment having run.
        mRepository=dataManager.repository;
    }

    @Override
    public void monthlyStatisticsRes(Map<String, Object> p) {
        addSubscribe(mRepository.monthlyStatisticsRes(p), new MySubscriber<MonthlyStatisBean>() {
            @Override
            public void onNext(MonthlyStatisBean o) {
                super.onNext(o);
                bView.monthlyStatisticsResSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.monthlyStatisticsResFail(e.getMessage());
            }
        });
    }

    @Override
    public void statusList() {
        addSubscribe(mRepository.statusList(), new MySubscriber<StatuslistBean>() {
            @Override
            public void onNext(StatuslistBean o) {
                super.onNext(o);
                bView.statusListSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.statusListFail(e.getMessage());
            }
        });
    }

    @Override
    public void recycleOrderList(Map<String, Object> p) {
        addSubscribe(mRepository.getMeRecycle(p), new MySubscriber<RecycleOrderListBean>() {
            @Override
            public void onNext(RecycleOrderListBean o) {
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
}
