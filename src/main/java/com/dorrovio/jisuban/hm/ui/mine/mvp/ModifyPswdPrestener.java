/*
 * Carries out the three ModifyPswdController requests through the repository, each subscribed with
 * addSubscribe and a MySubscriber that runs its base handling before calling the view. Code
 * checking and password reset pass their changeStoreBean through as is, while sending a code first
 * turns its untyped result into JSON text. Failures reach the view only as the exception message.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import android.util.Log;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.changeStoreBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.google.gson.Gson;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ModifyPswdPrestener extends BaseMvpPresenter<ModifyPswdController.IView> implements ModifyPswdController.P {

    public ModifyPswdPrestener(ModifyPswdController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }

    @Override
    public void sendCode(PhoneSMSCodeRequest phoneSMSCodeRequest) {
        addSubscribe(mRepository.SendCode(phoneSMSCodeRequest), new MySubscriber<Object>() {
            @Override
            public void onNext(Object response) {
                super.onNext(response);
                // Gson serializes whatever object the repository emits, so the log and the view
                // see the same JSON; a null response becomes the text null.
                String json = new Gson().toJson(response);
                // Logged under TAG, a field inherited from the base presenter.
                Log.i(TAG, "发送验证码: " + json);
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
    public void checkCode(Map<String, Object> params) {
        // The params map is passed straight to the repository, and its keys are set by the caller.
        addSubscribe(mRepository.checkCode(params), new MySubscriber<changeStoreBean>() {
            @Override
            public void onNext(changeStoreBean response) {
                super.onNext(response);
                bView.checkCodeSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.checkCodeFail(e.getMessage());
            }
        });
    }

    @Override
    public void resetPswd(Map<String, Object> params) {
        addSubscribe(mRepository.resetPswd(params), new MySubscriber<changeStoreBean>() {
            @Override
            public void onNext(changeStoreBean response) {
                super.onNext(response);
                bView.resetPswdSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.resetPswdFail(e.getMessage());
            }
        });
    }
}
