/*
 * Carries the result of one OSS upload: progress as a whole percent, then the put result or an
 * error text.
 */
package com.dorrovio.jisuban.hm.aliyun;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface AliOSSCallBack {

    /**
     * 上传成功
     */
    void onSuccessUpload(PutObjectResult result);

    /**
     * 上传失败
     */
    void onFailedUpload(String error);

    /**
     * 上传进度
     */
    void onUploadProgress(long percent);
}
