/*
 * Serves a MoneyZeroController view with three requests built the same way. Each gets a stream
 * from the repository and registers it with addSubscribe together with a MySubscriber. In that
 * subscriber the base handler runs first, then the bean or the exception message goes to the
 * matching view callback. The three calls share only the repository and the view, so they can be
 * started separately and each reports through its own callbacks.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AllActiveBean;
import com.galvalio.common.bean.FilterBean;
import com.galvalio.common.bean.ScoreZoneBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class MoneyZeroPrestener extends BaseMvpPresenter<MoneyZeroController.IView> implements MoneyZeroController.P {


    public MoneyZeroPrestener(MoneyZeroController.IView iView) {
        super(iView);
        mRepository = dataManager.repository;
    }


    @Override
    public void scoreZone(Map<String, Object> map) {
        addSubscribe(mRepository.scoreZone(map), new MySubscriber<ScoreZoneBean>() {
            @Override
            public void onNext(ScoreZoneBean data) {
                super.onNext(data);
                bView.scoreZoneSuccess(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.scoreZoneFail(t.getMessage());
            }
        });
    }

    @Override
    public void activeList() {
        // Takes no parameters, so the repository call is given none either.
        addSubscribe(mRepository.activeList(), new MySubscriber<AllActiveBean>() {
            @Override
            public void onNext(AllActiveBean data) {
                super.onNext(data);
                bView.activeListSuccess(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.activeListFail(t.getMessage());
            }
        });
    }

    @Override
    public void filter() {
        // Sends the FilterBean to filterSuccess. As with the other methods, the failure message
        // may be null if the exception had none.
        addSubscribe(mRepository.filter(), new MySubscriber<FilterBean>() {
            @Override
            public void onNext(FilterBean filterBean) {
                super.onNext(filterBean);
                bView.filterSuccess(filterBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.filterFail(t.getMessage());
            }
        });
    }

}
