/*
 * Contract for password login with third-party options. IView pairs a success and a fail callback
 * for wx login, password login, third-party login and the getNativeAlipayId lookup, and P declares
 * the four matching requests. Password login returns a LoginInfoBean and wx login a raw Object,
 * while every failure arrives as a message string.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AlipayIdBean;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.ThirdLoginBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public class PswdLoginController {
    public interface IView extends ApiBaseView {
       /**
        * 微信登陆
        */
        void wxLoginSuccess(Object o);
        void wxLoginFail(String msg);
        /**
         * 密码登陆
         */
        void pswdLoginSuccess(LoginInfoBean loginInfoBean);
        void pswdLoginFail(String msg);
        /**
         * 第三方登录时请求
         */
        void ThirdLoginSuccess(ThirdLoginBean bean);
        void ThirdLoginFail(String msg);
        /**
         * 获取内部支付宝ID
         */
        void getNativeAlipayIdSuccess(AlipayIdBean bean);
        void getNativeAlipayIdFail(String msg);

    }

    interface P extends BasePresenter<IView> {
        void pswdLogin(Map<String, Object> parms);//密码登陆
        void wxLogin(String code,String type,String loginId,String sign);
        void ThirdLogin(Map<String, Object> parms);
        void getNativeAlipayId(Map<String, Object> parms);
    }

}
