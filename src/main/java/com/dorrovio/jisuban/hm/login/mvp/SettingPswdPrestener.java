/*
 * Presenter for SettingPswdController that only hands its view to the base class and defines no
 * requests.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class SettingPswdPrestener extends BaseMvpPresenter<SettingPswdController.IView> implements SettingPswdController.P {
    public SettingPswdPrestener(SettingPswdController.IView view) {
        super(view);
    }
}
