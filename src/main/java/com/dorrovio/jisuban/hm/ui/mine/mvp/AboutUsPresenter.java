/*
 * Presenter with no requests of its own. Its constructor hands the view to the base class, then
 * copies the repository from the inherited dataManager.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class AboutUsPresenter extends BaseMvpPresenter<AboutUsController.IView> implements AboutUsController.P {

    public AboutUsPresenter(AboutUsController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }
}
