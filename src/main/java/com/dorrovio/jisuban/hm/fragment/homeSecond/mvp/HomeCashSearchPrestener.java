/*
 * Runs the score-zone request for a HomeCashSearchController view. scoreZone passes the map to the
 * repository, registers the returned stream through addSubscribe and sends the result to
 * scoreZoneSuccess or scoreZoneFail.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.ScoreZoneBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class HomeCashSearchPrestener extends BaseMvpPresenter<HomeCashSearchController.IView> implements HomeCashSearchController.P {


    public HomeCashSearchPrestener(HomeCashSearchController.IView iView) {
        super(iView);
        // The inherited repository is set in the constructor, so scoreZone can use it on any call
        // after construction.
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
                // Throwable.getMessage can return null, so scoreZoneFail may receive null.
                bView.scoreZoneFail(t.getMessage());
            }
        });
    }


}
