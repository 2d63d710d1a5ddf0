/*
 * Presenter for the PswdSuccessController contract that only wires its view and the shared
 * repository and issues no requests.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class PswdSuccessPrestener extends BaseMvpPresenter<PswdSuccessController.IView> implements PswdSuccessController.P {
    public PswdSuccessPrestener(PswdSuccessController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }


}
