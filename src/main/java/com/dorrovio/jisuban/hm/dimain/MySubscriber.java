/*
 * Base subscriber for network requests that drives a view's progress indicator and turns common
 * failures into toasts. onStart shows progress unless the caller manages loading itself, and both
 * onComplete and onError hide it. onError sorts the throwable into server errors, session loss, no
 * network and HTTP status cases, and topToast silences the message toasts but not the session-loss
 * ones. Subclasses such as the one in PhotoPresenter call super in onNext and onError to keep this
 * behaviour.
 */
package com.dorrovio.jisuban.hm.dimain;

import android.text.TextUtils;

import com.galvalio.common.base.BaseSubscriber;
import com.galvalio.common.di.exception.NetErrorException;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;
import com.galvalio.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class MySubscriber<T> extends BaseSubscriber<T> {
    private ApiBaseView apiBaseView;
    /**
     * When true the caller shows progress itself, so onStart skips showProgress, but
     * hideLoadingView still runs on completion or error.
     */
    private boolean isControlLoading;
    private boolean isNeedFinishAfterError = false;
    /**
     * When true, server-message and no-network toasts are suppressed, while the session-loss and
     * -109 status toasts still show.
     */
    private boolean topToast = false;

    public MySubscriber(ApiBaseView base) {
        apiBaseView = base;
    }

    public MySubscriber(ApiBaseView base, boolean isControlLoading) {
        apiBaseView = base;
        this.isControlLoading = isControlLoading;
    }

    public MySubscriber(ApiBaseView base, boolean isControlLoading, Boolean topScribe) {
        apiBaseView = base;
        this.isControlLoading = isControlLoading;
        this.topToast = topScribe;
    }

    public MySubscriber() {
        super();
    }

    public void setApiBaseView(ApiBaseView baseView) {
        apiBaseView = baseView;
    }

    /**
     * Returns this so the setting can be chained onto construction.
     */
    public MySubscriber<T> setControlLoading(boolean isControlLoading) {
        this.isControlLoading = isControlLoading;
        return this;
    }

    public MySubscriber<T> setNeedFinishAfterError(boolean isNeedFinishAfterError) {
        this.isNeedFinishAfterError = isNeedFinishAfterError;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.v("MySubscriber_2 onStart");
        if (apiBaseView != null && !isControlLoading)
            apiBaseView.showProgress("");
    }

    @Override
    public void onNext(T t) {
        // The base onNext only calls toString on the item and discards the result; real handling
        // lives in subclasses.
        t.toString();
    }

    @Override
    public void onError(Throwable e) {
        Logger.v("MySubscriber_222", e.toString() + apiBaseView);
        // Progress is hidden first, so every error path clears the indicator, even one that shows
        // no toast.
        hideLoadingView();
        // Throwables matching none of the branches below get only the log line and the hidden
        // progress.
        if (e instanceof NetErrorException) {
            NetErrorException exception = ((NetErrorException) e);
            // -107 / -109: session is no longer valid
            if (exception.getErrorType() == NetErrorException.LOGIN_OUT || exception.getErrorType() == NetErrorException.KICKED_OFFLINE) {
                ToastUtils.showMessage("你的账号已离线，请重新登录");
            } else {
                // Any other server error shows its own message, but only when it is non-empty and
                // topToast is off.
                String error = exception.getMessage();
                if (!TextUtils.isEmpty(error)) {
                    if (!topToast) {
                        ToastUtils.showMessage(error);
                    }
                }
            }
        } else if (e instanceof UnknownHostException) {
            if (!topToast) {
                ToastUtils.showMessage("当前网络不可用,请检查您的网络配置");
            }
        } else if (e instanceof retrofit2.HttpException) {
            int errorCode = ((retrofit2.HttpException) e).code();
            // Only -109 has a case here; any other HTTP status code shows nothing.
            switch (errorCode) {
                case -109:
                    ToastUtils.showMessage("token失效请重新登录");
            }
        }
    }

    @Override
    public void onComplete() {
        Logger.v("MySubscriber_2 onComplete");
        hideLoadingView();
    }

    public void hideLoadingView() {
        // Guarded because the no-argument constructor leaves the view null.
        if (apiBaseView != null)
            apiBaseView.hideProgress();
    }
}
