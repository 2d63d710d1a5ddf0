/*
 * Implements YhMoreController.P. yhtopType calls the repository with no arguments, and after
 * MySubscriber's own handling it relays either the YhTopTypeBean or a numeric error type to bView.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.YhTopTypeBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class YhMorePrestener extends BaseMvpPresenter<YhMoreController.IView> implements YhMoreController.P {
    public YhMorePrestener(YhMoreController.IView mView) {
        super(mView);
        mRepository = dataManager.repository;
    }

    @Override
    public void yhtopType() {
        addSubscribe(mRepository.yhtopType(), new MySubscriber<YhTopTypeBean>() {
            @Override
            public void onNext(YhTopTypeBean bean) {
                super.onNext(bean);
                bView.yhtopTypeSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The throwable is cast to NetErrorException so that getErrorType() is passed
                // instead of a message. Any error reaching this callback is taken to be of that
                // type.
                NetErrorException netError = (NetErrorException) t;
                bView.yhtopTypeFail(netError.getErrorType());
            }
        });
    }
}
