/*
 * Contract for a password update: P sends a parameter map, and IView receives either the parsed
 * UpDatePswdBean or a failure value typed as Object.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.UpDatePswdBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface LoginSettingPswdController {
    interface P extends BasePresenter<IView> {
        void updatePassword(Map<String, Object> parms);
    }

    interface IView extends ApiBaseView {
        void updatePasswordSuccess(UpDatePswdBean bean);

        void updatePasswordFail(Object o);
    }

}
