/*
 * Contract for sending a phone code and deleting the account. SendCode takes a typed request
 * object and reports an untyped result, while deleteAccount takes a parameter map and reports a
 * BaseResponseResultBean or a message.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ExitVerityController {
    interface IView extends ApiBaseView {
        void SendCodeSuccess(Object o);

        void SendCodeFail(String msg);

        void deleteAccountSuccess(BaseResponseResultBean baseBean);

        void deleteAccountFail(String msg);

    }

    interface P extends BasePresenter<IView> {
        void SendCode(PhoneSMSCodeRequest phoneSMSCodeRequest);

        void deleteAccount(Map<String, Object> map);
    }

}
