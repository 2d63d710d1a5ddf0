/*
 * Runs ForgetPswdController's two requests through the repository, each via addSubscribe with a
 * MySubscriber, and forwards the outcome to the view. Code sending reports success as a JSON
 * string and failure as the exception message. Login reports the parsed LoginInfoBean or the error
 * type.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import android.util.Log;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.di.exception.NetErrorException;
import com.google.gson.Gson;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ForgetPswdPrestener extends BaseMvpPresenter<ForgetPswdController.IView> implements ForgetPswdController.P {
    public ForgetPswdPrestener(ForgetPswdController.IView baseView) {
        super(baseView);
        mRepository = dataManager.repository;
    }

    @Override
    public void sendCode(PhoneSMSCodeRequest codeRequest) {
        addSubscribe(mRepository.SendCode(codeRequest), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // The MySubscriber base handling runs before the view is told.
                super.onNext(o);
                // Gson re-serialises whatever object the repository emitted, so the view receives
                // JSON text rather than a bean.
                String mCode = new Gson().toJson(o);
                Log.i(TAG, "发送验证码: "+mCode);
                bView.sendCodeSuccess(mCode);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.sendCodeFail(e.getMessage());
            }
        });

    }

    @Override
    public void LoginMain(Map<String, Object> parms) {
        addSubscribe(mRepository.Login(parms), new MySubscriber<LoginInfoBean>() {
            @Override
            public void onNext(LoginInfoBean loginInfoBean) {
                super.onNext(loginInfoBean);
                bView.LoginMainSuccess(loginInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error is cast to NetErrorException to read its int error type for the view.
                NetErrorException errorException = (NetErrorException) e;
                bView.LoginMainFail(errorException.getErrorType());
            }
        });
    }
}
