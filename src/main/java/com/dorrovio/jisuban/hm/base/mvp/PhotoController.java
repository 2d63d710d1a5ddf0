/*
 * Contract between the photo presenter and its views: P requests the upload credential with a
 * parameter map, and IView receives either the CredentialsBean or an error message.
 */
package com.dorrovio.jisuban.hm.base.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.CredentialsBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface PhotoController {
    interface P extends BasePresenter<IView> {
        //初始化上传token
        void initPhotoTokenInfo(Map<String, Object> map);
    }

    interface IView extends ApiBaseView {
        //上传token
        void initAliOssTokenInfo(CredentialsBean credentialsBean);

        //失败
        void initAliOssTokenInfoError(String error);
    }
}
