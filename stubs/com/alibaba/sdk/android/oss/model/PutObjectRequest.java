// Stand-in for the Aliyun OSS upload request: which local file goes to which bucket and key.
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.util.Map;

public class PutObjectRequest extends OSSRequest {

    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;
    private OSSProgressCallback<PutObjectRequest> progressCallback;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    /** The replacement server sends no checksum back, so there is nothing to compare. */
    public void setCRC64(CRC64Config crc64) {
    }

    /** The replacement server makes no callback after an upload. */
    public void setCallbackParam(Map<String, String> callbackParam) {
    }

    public OSSProgressCallback<PutObjectRequest> getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(OSSProgressCallback<PutObjectRequest> progressCallback) {
        this.progressCallback = progressCallback;
    }
}
