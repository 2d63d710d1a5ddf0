/*
 * Presenter that declares no requests. The constructor passes the view to BaseMvpPresenter and
 * then assigns mRepository from the inherited dataManager.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class FeedbackPresenter extends BaseMvpPresenter<FeedbackController.IView> implements FeedbackController.P {

    public FeedbackPresenter(FeedbackController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }
}
