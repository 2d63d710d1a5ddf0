/*
 * Presenter that sends a code from a typed request and logs in from a parameter map. It routes
 * each repository call through addSubscribe and a MySubscriber that reports the outcome back to
 * the view.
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

public class VerityPrestener extends BaseMvpPresenter<VerityController.IView> implements VerityController.P {
    public VerityPrestener(VerityController.IView view) {
        super(view);
        mRepository=dataManager.repository;
    }

    @Override
    public void sendCode(PhoneSMSCodeRequest r) {
        // Calls the repository's SendCode with the request object, not the map-based SendCodes.
        addSubscribe(mRepository.SendCode(r), new MySubscriber<Object>() {
            @Override
            public void onNext(Object res) {
                super.onNext(res);
                // The response is turned into a JSON string with Gson and logged under TAG, and
                // that string is what the view receives.
                String json = new Gson().toJson(res);
                Log.i(TAG, "发送验证码: "+json);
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
                // The throwable is cast to NetErrorException so that the view can be given its
                // integer error type instead of a message.
                NetErrorException netErrorException= (NetErrorException) e;
                bView.LoginMainFail(netErrorException.getErrorType());
            }
        });

    }
}
