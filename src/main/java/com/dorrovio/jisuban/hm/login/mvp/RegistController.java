/*
 * Contract pairing two map-based presenter requests, login and code sending, with view callbacks:
 * login reports a LoginInfoBean or an integer code, and code sending reports an Object or a
 * message string.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface RegistController {

    interface IView extends ApiBaseView{
        void LoginMainSuccess(LoginInfoBean loginInfoBean);
        void sendCodeSuccess(Object msg);

        void LoginMainFail(int code);

        void sendCodeFail(String msg);

    }
    interface P extends BasePresenter<IView> {
        void LoginMain(Map<String,Object> map);
        void sendCode(Map<String,Object> map);
    }
}
