/*
 * Presenter that runs the code-sending and login requests through addSubscribe with MySubscriber
 * callbacks and forwards each outcome to the view.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.google.gson.Gson;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class RegistPrestener extends BaseMvpPresenter<RegistController.IView> implements RegistController.P {
    public RegistPrestener(RegistController.IView view) {
        super(view);
        mRepository=dataManager.repository;
    }

    @Override
    public void sendCode(Map<String, Object> map) {
        addSubscribe(mRepository.SendCodes(map), new MySubscriber<Object>() {
            @Override
            public void onNext(Object res) {
                // The response is serialized to a JSON string with Gson before the inherited
                // handling runs, and that string, not the raw object, is what the view receives.
                String json = new Gson().toJson(res);
                super.onNext(res);
                bView.sendCodeSuccess(json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.sendCodeFail(e.getMessage());
            }
        });
    }

    @Override
    public void LoginMain(Map<String, Object> map) {
        addSubscribe(mRepository.Login(map), new MySubscriber<LoginInfoBean>() {
            @Override
            public void onNext(LoginInfoBean res) {
                super.onNext(res);
                bView.LoginMainSuccess(res);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Login failures reach the view as an integer error type rather than a message,
                // read after casting the throwable to NetErrorException.
                NetErrorException netErrorException= (NetErrorException) e;
                bView.LoginMainFail(netErrorException.getErrorType());
            }
        });

    }
}
