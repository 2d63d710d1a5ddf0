/*
 * Implements buyInfo by subscribing to the repository's buyInfo observable for the given id. It
 * forwards the resulting bean, or the error message, to the view.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.MyBuyInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class MyBuyInfoPrestener extends BaseMvpPresenter<MyBuyInfoController.IView> implements MyBuyInfoController.P {
    public MyBuyInfoPrestener(MyBuyInfoController.IView bView) {
        super(bView);
        // buyInfo reads mRepository, so it must be set here before the view can issue a request.
        mRepository = dataManager.repository;
    }

    @Override
    public void buyInfo(String id) {
        addSubscribe(mRepository.buyInfo(id), new MySubscriber<MyBuyInfoBean>() {
            @Override
            public void onNext(MyBuyInfoBean myBuyInfoBean) {
                super.onNext(myBuyInfoBean);
                bView.buyInfoSuccess(myBuyInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view gets only the message text, which is null for exceptions created
                // without one.
                bView.buyInfoFail(e.getMessage());
            }
        });
    }
}
