/*
 * Forwards the view's sportList parameter map to the repository and returns the SportListBean
 * through sportListSuccess, or the exception message through sportListFail.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.SportListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class SportDataPrestener extends BaseMvpPresenter<SportDataController.IView>implements SportDataController.P {

    public SportDataPrestener(SportDataController.IView iView) {
        super(iView);
        // sportList dereferences the repository, so it is set here from the inherited dataManager.
        mRepository = dataManager.repository;
    }

    @Override
    public void sportList(Map<String, Object> map) {
        addSubscribe(mRepository.sportList(map), new MySubscriber<SportListBean>(){
            @Override
            public void onNext(SportListBean sportListBean) {
                super.onNext(sportListBean);
                bView.sportListSuccess(sportListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The text comes from e.getMessage(), so sportListFail may receive null.
                bView.sportListFail(e.getMessage());
            }
        });    }
}
