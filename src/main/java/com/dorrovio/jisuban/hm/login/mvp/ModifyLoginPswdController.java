/*
 * Contract for changing the login password: P sends an update map, and IView gets an
 * UpDatePswdBean on success or an Object on failure.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.UpDatePswdBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ModifyLoginPswdController {

    interface P extends BasePresenter<IView> {
        void updatePassword(Map<String, Object> parms);
    }

    interface IView extends ApiBaseView {
        void updatePasswordSuccess(UpDatePswdBean bean);

        void updatePasswordFail(Object o);
    }

}
