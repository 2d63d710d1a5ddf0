/*
 * Adds no requests. The constructor passes the view to the base presenter and stores the shared
 * repository, which nothing in this class reads.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class MyPublishPrestener extends BaseMvpPresenter<MyPublishController.IView> implements MyPublishController.P {
    public MyPublishPrestener(MyPublishController.IView bView) {
        super(bView);
        mRepository = dataManager.repository;
    }
}
