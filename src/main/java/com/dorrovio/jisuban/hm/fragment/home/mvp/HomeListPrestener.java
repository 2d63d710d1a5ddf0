/*
 * Presenter for the home list contract. It only binds the view and takes the repository from
 * dataManager; it adds no requests.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class HomeListPrestener extends BaseMvpPresenter<HomeListController.IView>
        implements HomeListController.P {

    public HomeListPrestener(HomeListController.IView iView) {
        super(iView);
        mRepository = dataManager.repository;
    }
}
