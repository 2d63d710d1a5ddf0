/*
 * Implements the three MineCenterController requests by handing each repository observable to
 * addSubscribe together with a MySubscriber. Each subscriber first runs MySubscriber's own onNext
 * or onError, then forwards the result to the matching IView success callback or the exception
 * message to the failure callback. The constructor reads the repository from the inherited
 * dataManager, so it is in place before any request method runs.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.SaveInfoBean;
import com.galvalio.common.bean.UserInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class MineCenterPrestener extends BaseMvpPresenter<MineCenterController.IView> implements MineCenterController.P {

    public MineCenterPrestener(MineCenterController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }

    @Override
    public void SaveInfo(Map<String, Object> params) {
        // The params map goes to the repository unchanged; this class adds no keys and checks
        // none.
        addSubscribe(mRepository.saveInfo(params), new MySubscriber<SaveInfoBean>() {
            @Override
            public void onNext(SaveInfoBean response) {
                super.onNext(response);
                bView.SaveInfoSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // getMessage may be null for exceptions built without a message, so the view can
                // receive a null error text.
                bView.SaveInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void UserInfo() {
        addSubscribe(mRepository.UserInfo(), new MySubscriber<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean response) {
                super.onNext(response);
                bView.UserInfoSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.UserInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void UpLoadImg(Map<String, RequestBody> params) {
        addSubscribe(mRepository.upLoadImg(params), new MySubscriber<Object>() {
            @Override
            public void onNext(Object response) {
                super.onNext(response);
                bView.UpLoadImgSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.UpLoadImgFail(e.getMessage());
            }
        });
    }
}
