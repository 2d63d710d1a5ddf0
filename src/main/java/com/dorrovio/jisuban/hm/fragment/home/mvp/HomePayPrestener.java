/*
 * Requests a live tip from the repository and reports the outcome to the bound view, success as
 * the bean and failure as the error's message.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.StringResultBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class HomePayPrestener extends BaseMvpPresenter<HomePayController.IView> implements HomePayController.P {

    public HomePayPrestener(HomePayController.IView bView) {
        super(bView);
        // Set before any request method runs, because each one reads mRepository.
        mRepository = dataManager.repository;
    }


    @Override
    public void queryLiveTip() {
        addSubscribe(mRepository.queryLiveTip(), new MySubscriber<StringResultBean>() {

            @Override
            public void onNext(StringResultBean bean) {
                super.onNext(bean);
                bView.queryLiveTipSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // getMessage may be null for an exception built without a message.
                bView.queryLiveTipFail(e.getMessage());
            }
        });
    }

}
