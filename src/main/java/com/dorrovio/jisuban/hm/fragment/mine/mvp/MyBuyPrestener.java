/*
 * Presenter with no requests of its own. It only passes the view to the base class and stores the
 * repository.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class MyBuyPrestener extends BaseMvpPresenter<MyBuyController.IView> implements MyBuyController.P {
    public MyBuyPrestener(MyBuyController.IView bView) {
        super(bView);
        mRepository = dataManager.repository;
    }
}
