/*
 * Presenter contract: attach a view, then detach it when the owner is destroyed.
 */
package com.galvalio.common.base;

import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface BasePresenter<T extends ApiBaseView> {

    void attachView(T view);

    void detachView();
}
