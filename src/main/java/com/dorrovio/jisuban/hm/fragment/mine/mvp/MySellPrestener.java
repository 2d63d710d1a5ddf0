/*
 * Holds no requests. It hands the view to the base presenter and stores the repository, which this
 * class never reads.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class MySellPrestener extends BaseMvpPresenter<MySellController.IView> implements MySellController.P {
    public MySellPrestener(MySellController.IView bView) {
        super(bView);
        mRepository = dataManager.repository;
    }
}
