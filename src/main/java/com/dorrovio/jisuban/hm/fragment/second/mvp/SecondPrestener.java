/*
 * Presenter for the second fragment whose constructor, after super(view) runs, takes its
 * repository from the base class's dataManager.
 */
package com.dorrovio.jisuban.hm.fragment.second.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class SecondPrestener extends BaseMvpPresenter<SecondController.IView> implements SecondController.P {

    public SecondPrestener(SecondController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }
}
