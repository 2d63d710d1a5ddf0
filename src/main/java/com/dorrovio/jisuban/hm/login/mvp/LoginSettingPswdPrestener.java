/*
 * Sends the password update map to the repository and reports back through the view. Success
 * delivers the parsed UpDatePswdBean, and failure delivers the exception message.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.UpDatePswdBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class LoginSettingPswdPrestener extends BaseMvpPresenter<LoginSettingPswdController.IView> implements LoginSettingPswdController.P {
    public LoginSettingPswdPrestener(LoginSettingPswdController.IView baseView) {
        super(baseView);
        mRepository = dataManager.repository;
    }

    @Override
    public void updatePassword(Map<String, Object> parms) {
        addSubscribe(mRepository.updatePassword(parms), new MySubscriber<UpDatePswdBean>() {
            @Override
            public void onNext(UpDatePswdBean upDatePswdBean) {
                super.onNext(upDatePswdBean);
                bView.updatePasswordSuccess(upDatePswdBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The fail callback accepts an Object. Here it is always the message string, which
                // may be null.
                bView.updatePasswordFail(e.getMessage());
            }
        });
    }
}
