package com.galvalio.common.di.module.ResultBean;

/**
 * MVP中的V
 * 1. 显示/隐藏等待框
 * 2. 重新登录
 */

public interface ApiBaseView {

    /**
     * 显示等待框
     *
     * @param content 等待框显示的文字
     */
    void showProgress(String content);

    /**
     * 隐藏等待框
     */
    void hideProgress();

    /**
     * 重新登录
     */
    void reLogin(int requestCode);

}
