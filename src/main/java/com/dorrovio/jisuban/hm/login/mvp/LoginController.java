/*
 * Declares the login screen contract: IView has four success and fail pairs, and P the four
 * matching requests. wxLogin and wxlogin differ only in case. wxLogin takes four strings and is
 * answered with a raw Object, while wxlogin takes a map and is answered with a LoginBean. IView is
 * public and P is package-private.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AlipayIdBean;
import com.galvalio.common.bean.LoginBean;
import com.galvalio.common.bean.ThirdLoginBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public class LoginController {
    public interface IView extends ApiBaseView {
        /**
         * 第三方登录数据
         */
        void ThirdLoginSuccess(ThirdLoginBean bean);
        void ThirdLoginFail(String msg);
        /**
         * 获取内部支付宝ID
         */
        void getNativeAlipayIdSuccess(AlipayIdBean bean);
        void getNativeAlipayIdFail(String msg);
        /**
         * 第三方登录
         */
        void wxLoginSuccess(Object o);
        void wxLoginFail(String msg);
        /**
         * 第三方登录
         * @param loginBean
         */
        void wxloginSuccess(LoginBean loginBean);
        void wxloginFail(String msg);

    }
    interface P extends BasePresenter<IView> {
        void wxLogin(String code,String type,String loginId,String sign);
        void wxlogin(Map<String, Object> parms);
        void ThirdLogin(Map<String, Object> parms);
        void getNativeAlipayId(Map<String, Object> parms);

    }

}
