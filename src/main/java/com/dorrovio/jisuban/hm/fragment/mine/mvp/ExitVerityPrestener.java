/*
 * Implements that contract by passing each request to the repository and relaying the outcome.
 * onNext and onError run MySubscriber's base handling, then call the view's success method with
 * the result or its fail method with the error message. The two calls are independent here;
 * nothing ties deleteAccount to an earlier SendCode.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ExitVerityPrestener extends BaseMvpPresenter<ExitVerityController.IView> implements ExitVerityController.P {
    public ExitVerityPrestener(ExitVerityController.IView bView) {
        super(bView);
        mRepository=dataManager.repository;
    }

    @Override
    public void deleteAccount(Map<String, Object> map) {
        addSubscribe(mRepository.deleteAccount(map), new MySubscriber<BaseResponseResultBean>() {
            @Override
            public void onNext(BaseResponseResultBean baseBean) {
                super.onNext(baseBean);
                bView.deleteAccountSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.deleteAccountFail(e.getMessage());
            }
        });
    }

    @Override
    public void SendCode(PhoneSMSCodeRequest phoneSMSCodeRequest) {
        // Typed as Object, so the view receives whatever the repository stream emits, unconverted.
        addSubscribe(mRepository.SendCode(phoneSMSCodeRequest), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.SendCodeSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.SendCodeFail(e.getMessage());
            }
        });

    }
}
