/*
 * P sends an SMS code, checks a code and resets the password, and IView gets one success and one
 * failure callback for each of these steps. Interfaces nested in an interface are implicitly
 * public.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.changeStoreBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ModifyPswdController {

    interface P extends BasePresenter<IView> {

        void sendCode(PhoneSMSCodeRequest phoneSMSCodeRequest);

        void checkCode(Map<String, Object> params);

        void resetPswd(Map<String, Object> params);
    }

    interface IView extends ApiBaseView {

        /**
         * Receives the send result as a JSON string rather than as a bean.
         */
        void sendCodeSuccess(String response);

        void sendCodeFail(String errcode);

        void checkCodeSuccess(changeStoreBean response);

        void checkCodeFail(String errcode);

        void resetPswdSuccess(changeStoreBean response);

        void resetPswdFail(String err);
    }
}
