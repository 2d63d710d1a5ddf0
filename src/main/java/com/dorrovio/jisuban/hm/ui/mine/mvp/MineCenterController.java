/*
 * P declares three requests: saving info from a parameter map, loading user info, and uploading
 * image parts as OkHttp request bodies. Each request has a matching success and failure callback
 * on IView, and every failure carries only an error message.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.SaveInfoBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

import okhttp3.RequestBody;

public class MineCenterController {

    interface P extends BasePresenter<IView> {

        void SaveInfo(Map<String, Object> params);

        void UserInfo();

        void UpLoadImg(Map<String, RequestBody> params);
    }

    public interface IView extends ApiBaseView {

        void SaveInfoSuccess(SaveInfoBean response);

        void SaveInfoFail(String err);

        void UserInfoSuccess(UserInfoBean response);

        void UserInfoFail(String err);

        /**
         * The upload result arrives untyped as Object.
         */
        void UpLoadImgSuccess(Object response);

        void UpLoadImgFail(String err);

    }
}
