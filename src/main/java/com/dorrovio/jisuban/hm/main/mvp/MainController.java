/*
 * Defines the contract between the main screen's view and its presenter. P lists the requests the
 * screen can start, several of which take a map of request fields, and IView lists the callbacks
 * that receive each request's outcome. Success callbacks get the parsed response bean. Failure
 * callbacks get an error message string, except complete, whose failure carries an integer code.
 */
package com.dorrovio.jisuban.hm.main.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.DialogDialogBean;
import com.galvalio.common.bean.ErrorPageBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface MainController {

    interface IView extends ApiBaseView {


        void ErrorPageSuccess(ErrorPageBean errorPageBean);

        void ErrorPageFail(String error);

        void completeSuccess(Object object);

        /**
         * Receives a numeric error type rather than a message, unlike the other failure callbacks.
         */
        void completeFail(int code);

        void UserInfoSuccess(UserInfoBean userInfoBean);

        void UserInfoFail(String error);

        void openDialogSuccess(BaseResponseResultBean baseResponseResultBean);

        void openDialogFail(String error);

        void DialogDialogSuccess(DialogDialogBean dialogDialogBean);
    }

    interface P extends BasePresenter<MainController.IView> {

        void ErrorPage();

        void complete(Map<String, Object> partMap);

        /**
         * Has no matching IView callback, so the view is never told the outcome of this request.
         */
        void change(Map<String, Object> partMap);

        void UserInfo();

        void openDialog(Map<String, Object> partMap);

        void DialogDialog(Map<String, Object> partMap);
    }
}
