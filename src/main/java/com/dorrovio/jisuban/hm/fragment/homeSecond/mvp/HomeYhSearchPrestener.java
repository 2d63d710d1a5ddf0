/*
 * Runs the type search for a HomeYhSearchController view. yhtype sends the map to the repository's
 * yhtype call, subscribes through addSubscribe, and gives the view the YhMoreTypeBean on success
 * or a numeric error type on failure.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class HomeYhSearchPrestener extends BaseMvpPresenter<HomeYhSearchController.IView> implements HomeYhSearchController.P {


    public HomeYhSearchPrestener(HomeYhSearchController.IView iView) {
        super(iView);
        mRepository = dataManager.repository;
    }

    @Override
    public void yhtype(Map<String, Object> map) {
        addSubscribe(mRepository.yhtype(map), new MySubscriber<YhMoreTypeBean>() {
            @Override
            public void onNext(YhMoreTypeBean data) {
                super.onNext(data);
                bView.yhtypeSuccess(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The failure is cast to NetErrorException so that its error type can be passed as
                // the int code the view expects.
                NetErrorException netError = (NetErrorException) t;
                bView.yhtypeFail(netError.getErrorType());
            }
        });
    }





}
