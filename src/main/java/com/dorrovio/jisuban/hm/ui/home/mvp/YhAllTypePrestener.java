/*
 * Loads top-level and second-level types for the all-types view, each through addSubscribe on a
 * repository call, and forwards the results to the view. The two requests report failure
 * differently: yhtopType passes the int error type from a NetErrorException, while yhType passes
 * the error message. Neither request depends on the other, so the view decides when to ask for the
 * second level.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.YhSecondTypeBean;
import com.galvalio.common.bean.YhTopTypeBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class YhAllTypePrestener extends BaseMvpPresenter<YhAllTypeController.IView> implements YhAllTypeController.P {
    public YhAllTypePrestener(YhAllTypeController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }

    @Override
    public void yhtopType() {
        addSubscribe(mRepository.yhtopType(), new MySubscriber<YhTopTypeBean>() {
            @Override
            public void onNext(YhTopTypeBean yhTopTypeBean) {
                super.onNext(yhTopTypeBean);
                bView.yhtopTypeSuccess(yhTopTypeBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The cast relies on the error arriving as a NetErrorException; getErrorType then
                // supplies the int that yhtopTypeFail expects.
                NetErrorException mErrorException = (NetErrorException) e;
                bView.yhtopTypeFail(mErrorException.getErrorType());
            }
        });
    }

    @Override
    public void yhType(String typeId) {
        addSubscribe(mRepository.yhType(typeId), new MySubscriber<YhSecondTypeBean>() {
            @Override
            public void onNext(YhSecondTypeBean yhSecondTypeBean) {
                super.onNext(yhSecondTypeBean);
                bView.yhTypeSuccess(yhSecondTypeBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.yhTypeFail(e.getMessage());
            }
        });
    }
}
