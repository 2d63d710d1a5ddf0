/*
 * Receives either a presigned URL that answered with 200, or the reason it failed.
 */
package com.dorrovio.jisuban.hm.aliyun;

public interface AliOSSSignCallBack {
    /**
     * 获取预览地址
     */
    void initPreSignURL(String url);

    void initPreSignURLError(String error);
}
