/*
 * Presenter for the score-detail list: scoreDetailList sends the map body through mRepository,
 * subscribes with addSubscribe, and passes the resulting bean or the error message to bView.
 * mRepository is filled by the constructor before the request runs.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.ScoreDetailBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ScoreDetailListPrestener extends BaseMvpPresenter<ScoreDetailListController.IView>implements ScoreDetailListController.P {
    public ScoreDetailListPrestener(ScoreDetailListController.IView bView) {
        super(bView);
        this.mRepository = dataManager.repository;

    }

    @Override
    public void scoreDetailList(Map<String, Object> body) {
        // The map body is passed through unchanged, so its keys and values are whatever the screen
        // built.
        addSubscribe(mRepository.scoreDetailList(body), new MySubscriber<ScoreDetailBean>() {
            @Override
            public void onNext(ScoreDetailBean scoreDetailBean) {
                super.onNext(scoreDetailBean);
                bView.scoreDetailListSuccess(scoreDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // getMessage may return null, in which case the view receives null.
                bView.scoreDetailListFail(e.getMessage());
            }
        });
    }


}
