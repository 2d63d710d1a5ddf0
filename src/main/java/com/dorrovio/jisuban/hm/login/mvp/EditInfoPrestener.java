/*
 * Presenter for EditInfoController that only takes the repository from dataManager and issues no
 * requests.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class EditInfoPrestener extends BaseMvpPresenter<EditInfoController.IView> implements EditInfoController.P {
    public EditInfoPrestener(EditInfoController.IView baseView) {
        super(baseView);
        mRepository = dataManager.repository;
    }
}
