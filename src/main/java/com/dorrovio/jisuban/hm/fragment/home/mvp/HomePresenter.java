/*
 * Loads home data for a parameter map through the repository and forwards the resulting HomeBean
 * or error text to the view.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.HomeBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class HomePresenter extends BaseMvpPresenter<HomeController.IView> implements HomeController.P {

    public HomePresenter(HomeController.IView bView) {
        super(bView);
        mRepository = dataManager.repository;
    }


    @Override
    public void homeDate(Map<String, Object> hashMap) {
        addSubscribe(mRepository.homeDate(hashMap), new MySubscriber<HomeBean>() {

            @Override
            public void onNext(HomeBean bean) {
                super.onNext(bean);
                bView.homeDateSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the other failure paths, toString is passed here, so the view gets the
                // exception class name plus any message, and never null.
                bView.homeDateFail(e.toString());
            }
        });

    }
}
