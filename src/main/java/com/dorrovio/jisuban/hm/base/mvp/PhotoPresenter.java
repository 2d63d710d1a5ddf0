/*
 * Fetches the credential that views need for photo uploads and passes it back through
 * PhotoController.IView. initPhotoTokenInfo hands the parameter map to the repository and relays
 * either the result or the error message to the bound view.
 */
package com.dorrovio.jisuban.hm.base.mvp;

import android.util.Log;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.CredentialsBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class PhotoPresenter extends BaseMvpPresenter<PhotoController.IView> implements PhotoController.P {

    public PhotoPresenter(PhotoController.IView iView) {
        super(iView);
        // The repository is taken from the shared data manager once, at construction.
        mRepository = dataManager.repository;
    }

    //photo token认证
    @Override
    public void initPhotoTokenInfo(Map<String, Object> map) {
        // The MySubscriber here has no view, so its progress show and hide calls do nothing; only
        // its error toasts and logging apply.
        addSubscribe(mRepository.initPhotoTokenInfo(map), new MySubscriber<CredentialsBean>() {
                    @Override
                    public void onNext(CredentialsBean credentialsBean) {
                        super.onNext(credentialsBean);
                        // the credentials themselves are not logged
                        Log.i(TAG, "阿里云数据: received");
                        bView.initAliOssTokenInfo(credentialsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the shared toast handling fires before the
                        // view receives the message, which may be null.
                        super.onError(e);
                        bView.initAliOssTokenInfoError(e.getMessage());
                    }
                }
        );
    }
}
