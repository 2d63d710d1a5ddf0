/*
 * Runs the version-update check for a HomeSecondController view. versionUpdata sends the map
 * through the repository's versionUpdatas call, registers the stream with addSubscribe and passes
 * the bean or the exception message back to the view.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.UpdataVersionBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class HomeSecondPrestener extends BaseMvpPresenter<HomeSecondController.IView> implements HomeSecondController.P {


    public HomeSecondPrestener(HomeSecondController.IView iView) {
        super(iView);
        // The repository is taken from the inherited dataManager here, so versionUpdata can be
        // called as soon as the presenter exists.
        mRepository = dataManager.repository;
    }

    @Override
    public void versionUpdata(Map<String, Object> map) {
        addSubscribe(mRepository.versionUpdatas(map), new MySubscriber<UpdataVersionBean>() {
            @Override
            public void onNext(UpdataVersionBean data) {
                super.onNext(data);
                bView.versionUpdataSuccess(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.versionUpdataFail(t.getMessage());
            }
        });
    }
}
