/*
 * Implements the main-screen presenter by subscribing to the repository stream that matches each
 * request and forwarding its result to the bound view. Each method hands its stream and subscriber
 * to the inherited addSubscribe. Every handler first calls the MySubscriber base handler through
 * super, then notifies bView. mRepository is taken from the inherited dataManager in the
 * constructor, so it is set before any request method can run.
 */
package com.dorrovio.jisuban.hm.main.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.DialogDialogBean;
import com.galvalio.common.bean.ErrorPageBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class MainPresenter extends BaseMvpPresenter<MainController.IView> implements MainController.P {

    public MainPresenter(MainController.IView view) {
        super(view);
        // This runs after super(view) because dataManager comes from the base class; every request
        // method below reads mRepository.
        mRepository = dataManager.repository;
    }

    @Override
    public void ErrorPage() {
        addSubscribe(mRepository.errorPage(), new MySubscriber<ErrorPageBean>() {
            @Override
            public void onNext(ErrorPageBean errorPageBean) {
                // The shared MySubscriber handling runs first, and the view is only notified after
                // it returns.
                super.onNext(errorPageBean);
                bView.ErrorPageSuccess(errorPageBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.ErrorPageFail(e.getMessage());
            }
        });
    }

    @Override
    public void complete(Map<String, Object> partMap) {
        addSubscribe(mRepository.complete(partMap), new MySubscriber<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                bView.completeSuccess(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view receives the exception's error type code, not its message, so errors
                // reaching this handler are expected to be NetErrorException instances.
                NetErrorException netErrorException = (NetErrorException) e;
                bView.completeFail(netErrorException.getErrorType());
            }
        });
    }

    @Override
    public void change(Map<String, Object> partMap) {
        // The result is not passed to the view; only MySubscriber's own onNext handling runs.
        addSubscribe(mRepository.change(partMap), new MySubscriber<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
            }
        });
    }

    @Override
    public void UserInfo() {
        addSubscribe(mRepository.UserInfo(), new MySubscriber<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                super.onNext(userInfoBean);
                bView.UserInfoSuccess(userInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.UserInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void openDialog(Map<String, Object> partMap) {
        addSubscribe(mRepository.openDialog(partMap), new MySubscriber<BaseResponseResultBean>() {
            @Override
            public void onNext(BaseResponseResultBean baseResponseResultBean) {
                super.onNext(baseResponseResultBean);
                bView.openDialogSuccess(baseResponseResultBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.openDialogFail(e.getMessage());
            }
        });
    }

    @Override
    public void DialogDialog(Map<String, Object> partMap) {
        // Only successful results reach the view; errors go only to MySubscriber's own onError
        // handling, because none is overridden here.
        addSubscribe(mRepository.DialogDialog(partMap), new MySubscriber<DialogDialogBean>() {
            @Override
            public void onNext(DialogDialogBean dialogDialogBean) {
                super.onNext(dialogDialogBean);
                bView.DialogDialogSuccess(dialogDialogBean);
            }
        });
    }
}
