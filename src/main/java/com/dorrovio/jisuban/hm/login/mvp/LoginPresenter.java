/*
 * Carries out LoginController requests by subscribing to repository calls and passing each result,
 * or each error message, straight to the view. wxLogin, ThirdLogin and getNativeAlipayId all
 * follow one pattern: the emitted value goes to the matching success callback, and the exception
 * message goes to the fail callback. In every handler the MySubscriber super method runs first,
 * and wxlogin issues no request.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AlipayIdBean;
import com.galvalio.common.bean.ThirdLoginBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class LoginPresenter extends BaseMvpPresenter<LoginController.IView> implements LoginController.P {
    public LoginPresenter(LoginController.IView baseView) {
        super(baseView);
        // mRepository must be assigned here, because every request method dereferences it.
        mRepository = dataManager.repository;
    }

    @Override
    public void wxLogin(String code, String type, String loginId, String sign) {
        addSubscribe(mRepository.wxLogin(code,type,loginId,sign), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // The emitted value is passed on as a plain Object, with no conversion.
                bView.wxLoginSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the message reaches the view. Throwable.getMessage can be null for
                // exceptions created without one.
                bView.wxLoginFail(e.getMessage());
            }
        });
    }

    @Override
    public void wxlogin(Map<String, Object> parms) {

    }

    @Override
    public void ThirdLogin(Map<String, Object> parms) {
        addSubscribe(mRepository.ThirdLogin(parms), new MySubscriber<ThirdLoginBean>() {
            @Override
            public void onNext(ThirdLoginBean bean) {
                super.onNext(bean);
                bView.ThirdLoginSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same failure handling as wxLogin: the view gets the message text, not the
                // exception.
                bView.ThirdLoginFail(e.getMessage());
            }
        });

    }

    @Override
    public void getNativeAlipayId(Map<String, Object> parms) {
        addSubscribe(mRepository.getNativeAlipayId(parms), new MySubscriber<AlipayIdBean>() {
            @Override
            public void onNext(AlipayIdBean alipayIdBean) {
                super.onNext(alipayIdBean);
                bView.getNativeAlipayIdSuccess(alipayIdBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getNativeAlipayIdFail(e.getMessage());
            }
        });
    }
}
