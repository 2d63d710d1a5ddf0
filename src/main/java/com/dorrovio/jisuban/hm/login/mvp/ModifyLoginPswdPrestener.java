/*
 * Sends the login password change map to the repository. It forwards the parsed UpDatePswdBean to
 * the view on success and the exception message on failure, after MySubscriber's own handling
 * runs.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.UpDatePswdBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ModifyLoginPswdPrestener extends BaseMvpPresenter<ModifyLoginPswdController.IView> implements ModifyLoginPswdController.P {
    public ModifyLoginPswdPrestener(ModifyLoginPswdController.IView baseView) {
        super(baseView);
        mRepository = dataManager.repository;
    }

    @Override
    public void updatePassword(Map<String, Object> parms) {
        addSubscribe(mRepository.updatePassword(parms), new MySubscriber<UpDatePswdBean>() {
            @Override
            public void onNext(UpDatePswdBean bean) {
                super.onNext(bean);
                bView.updatePasswordSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Although the callback takes an Object, it always receives the message string
                // here, which may be null.
                bView.updatePasswordFail(e.getMessage());
            }
        });

    }
}
