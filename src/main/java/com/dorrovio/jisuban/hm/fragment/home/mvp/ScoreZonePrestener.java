/*
 * Requests score zone data for the given map and forwards the ScoreZoneBean, or the failure
 * message, to the view.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.ScoreZoneBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ScoreZonePrestener extends BaseMvpPresenter<ScoreZoneController.IView> implements ScoreZoneController.P {

    public ScoreZonePrestener(ScoreZoneController.IView bView) {
        super(bView);
        mRepository = dataManager.repository;
    }



    @Override
    public void scoreZone(Map<String, Object> hashMap) {
        // This is the only request type here, so every subscription this presenter adds goes
        // through this method and reports to scoreZoneSuccess or scoreZoneFail.
        addSubscribe(mRepository.scoreZone(hashMap), new MySubscriber<ScoreZoneBean>() {

            @Override
            public void onNext(ScoreZoneBean bean) {
                super.onNext(bean);
                bView.scoreZoneSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.scoreZoneFail(e.getMessage());
            }
        });

    }

}
