/*
 * Presenter for the open-VIP contract that only sets mRepository from dataManager and defines no
 * requests.
 */
package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class OpenVipPrestener extends BaseMvpPresenter<OpenVipController.IView> implements OpenVipController.P {

    public OpenVipPrestener(OpenVipController.IView view) {
        super(view);
        this.mRepository = dataManager.repository;
    }



}
