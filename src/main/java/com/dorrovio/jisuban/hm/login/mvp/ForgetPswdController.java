/*
 * Contract for a screen that requests an SMS code and then logs in with a parameter map. Each
 * request on P is answered on IView by a success or a fail callback. The code result arrives as a
 * string, and a login failure as an int error type.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ForgetPswdController {
    interface P extends BasePresenter<IView> {
        void sendCode(PhoneSMSCodeRequest codeRequest);
        void LoginMain(Map<String, Object> parms);

    }

    interface IView extends ApiBaseView {
        void sendCodeSuccess(String mCode);
        void sendCodeFail(String msg);
        void LoginMainSuccess(LoginInfoBean mLoginBean);
        void LoginMainFail(int Errortype );

    }

}
