/*
 * Presenter for SelectLableController that only sets its view and the shared repository and makes
 * no requests.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class SelectLablePresenter extends BaseMvpPresenter<SelectLableController.IView> implements SelectLableController.P {
    public SelectLablePresenter(SelectLableController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }


}
