/*
 * Contract for a code-and-login flow. The presenter sends a code from a PhoneSMSCodeRequest and
 * logs in from a parameter map. The view receives a LoginInfoBean or an integer code for login,
 * and strings for code sending.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface VerityController {

    interface IView extends ApiBaseView{
        void LoginMainSuccess(LoginInfoBean loginInfoBean);
        void sendCodeSuccess(String msg);

        void LoginMainFail(int code);

        void sendCodeFail(String msg);

    }
    interface P extends BasePresenter<IView> {
        void LoginMain(Map<String,Object> map);
        void sendCode(PhoneSMSCodeRequest r);
    }
}
