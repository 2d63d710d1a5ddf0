/*
 * Presenter for the password-login screen. Each of its four request methods passes the matching
 * repository call to addSubscribe together with a MySubscriber. That subscriber's onNext and
 * onError first run their inherited handling and then report the result, or the error message, to
 * the view. No state is kept between calls, so the requests are independent once the constructor
 * has set mRepository.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AlipayIdBean;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.ThirdLoginBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class PswdLoginPresenter extends BaseMvpPresenter<PswdLoginController.IView> implements PswdLoginController.P {
    public PswdLoginPresenter(PswdLoginController.IView view) {
        super(view);
        // Every request method reads mRepository, so it has to be assigned here before any of them
        // runs.
        mRepository = dataManager.repository;

    }

    @Override
    public void pswdLogin(Map<String, Object> params) {
        addSubscribe(mRepository.pswdLogin(params), new MySubscriber<LoginInfoBean>() {
            @Override
            public void onNext(LoginInfoBean res) {
                super.onNext(res);
                bView.pswdLoginSuccess(res);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view gets only the throwable's message text, which is null for exceptions
                // created without a message.
                bView.pswdLoginFail(e.getMessage());
            }
        });
    }

    @Override
    public void ThirdLogin(Map<String, Object> params) {
        addSubscribe(mRepository.ThirdLogin(params), new MySubscriber<ThirdLoginBean>() {
            @Override
            public void onNext(ThirdLoginBean res) {
                super.onNext(res);
                bView.ThirdLoginSuccess(res);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.ThirdLoginFail(e.getMessage());
            }
        });
    }

    @Override
    public void getNativeAlipayId(Map<String, Object> params) {
        addSubscribe(mRepository.getNativeAlipayId(params), new MySubscriber<AlipayIdBean>() {
            @Override
            public void onNext(AlipayIdBean res) {
                super.onNext(res);
                bView.getNativeAlipayIdSuccess(res);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getNativeAlipayIdFail(e.getMessage());
            }
        });
    }

    @Override
    public void wxLogin(String code_one, String code_two, String appID, String channel) {
        // Unlike the other three requests, this one takes four separate strings rather than a map,
        // and the view receives the result as a plain Object.
        addSubscribe(mRepository.wxLogin(code_one,code_two,appID,channel), new MySubscriber<Object>() {
            @Override
            public void onNext(Object res) {
                super.onNext(res);
                bView.wxLoginSuccess(res);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.wxLoginFail(e.getMessage());
            }
        });
    }


}
