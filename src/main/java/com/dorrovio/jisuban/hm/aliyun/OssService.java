/*
 * Wraps an OSS client and a bucket name for two jobs: uploading a local file, and producing a
 * public object URL that is checked before it is handed out. asyncPutImage checks the key and the
 * file, then builds a put request with a CRC64 check and an optional server callback. It relays
 * progress and the outcome to an AliOSSCallBack on whatever thread the SDK reports on.
 * preSignURLWithBucketAndKey runs on the shared task pool. It builds the URL, sends a GET through
 * one OkHttpClient shared by every instance, and reports success only for status 200.
 */
package com.dorrovio.jisuban.hm.aliyun;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galvalio.common.threadpool.CommonTaskManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OssService {
    /**
     * This field is public and initOss can replace it, so later uploads and URL requests use
     * whichever client was set last.
     */
    public OSS mOss;
    private String mBucket;
    /**
     * Null by default; while it is null, no server callback is attached to uploads.
     */
    private String mCallbackAddress;
    /**
     * Static, so all instances share one OkHttp connection pool and dispatcher.
     */
    private static final OkHttpClient sOkHttpClient = new OkHttpClient();

    public OssService(OSS oss, String bucket) {
        this.mOss = oss;
        this.mBucket = bucket;
    }

    /**
     * 设置阿里bucket
     */
    public void setBucketName(String bucket) {
        mBucket = bucket;
    }

    /**
     * 初始化 阿里OSS
     *
     * @param oss 阿里OSSclient
     */
    public void initOss(OSS oss) {
        this.mOss = oss;
    }

    /**
     * 回调地址
     */
    public void setCallbackAddress(String callbackAddress) {
        this.mCallbackAddress = callbackAddress;
    }

    /**
     * 异步上传
     */
    public void asyncPutImage(String objectKey, String localFile, AliOSSCallBack callBack) {
        // ObjectKey:表示OSS文件的访问路径
        // LocalFile:表示本地文件在手机路径中的位置
        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        // A null key throws NullPointerException here. An empty key returns without invoking
        // callBack, so the caller gets neither a success nor a failure.
        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        File file = new File(localFile);
        // A missing local file also returns without any callback.
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return;
        }
        PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, localFile);
        // Makes the SDK compare the CRC64 of the local data with that of the uploaded object.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 设置上传完成后的服务端回调
        if (mCallbackAddress != null) {
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", mCallbackAddress);
                    // OSS replaces ${object} with the uploaded object's key in the body it sends
                    // to the callback URL.
                    put("callbackBody", "filename=${object}");
                }
            });
        }

        //设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // The multiplication happens in long before integer division truncates the result.
                // For example, 9,999 of 10,000 bytes gives 99, and 100 is reported only when the
                // two sizes are equal. A totalSize of 0 would throw ArithmeticException.
                int progress = (int) (100 * currentSize / totalSize);
                callBack.onUploadProgress(progress);
            }
        });

        OSSLog.logDebug(" asyncPutObject ");
        // 异步上传，可以设置进度回调
        mOss.asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Milliseconds divided by 1000f, so the elapsed time is logged in seconds
                        // with a fraction.
                        OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - upload_start) / 1000f);
                        callBack.onSuccessUpload(result);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Stays empty if both exceptions are null. When both are present, the
                        // service exception's text replaces the client one.
                        String info = "";
                        // 请求异常
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            clientException.printStackTrace();
                            info = clientException.toString();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                            info = serviceException.toString();
                        }
                        callBack.onFailedUpload(info);
                    }
                });
    }

    /*
     * 获取预览地址
     */
    public void preSignURLWithBucketAndKey(String objectKey, AliOSSSignCallBack callBack) {
        // Null or empty keys return without invoking either callback method.
        if (objectKey == null || objectKey.isEmpty()) {
            return;
        }
        // The GET below uses the blocking execute(), so it runs on the task pool, and both
        // callback methods are invoked from that pool thread.
        CommonTaskManager.getInstance().submit(() -> {
            // 生成URL并检查是否可访问
            try {
                // The URL carries no signature, so the check below succeeds only if the object can
                // be read without credentials.
                String url = mOss.presignPublicObjectURL(mBucket, objectKey);
                OSSLog.logDebug("signContrainedURL", "get url: " + url);
                final Request request = new Request.Builder()
                        .url(url)
                        .build();
                // try-with-resources closes the response, which frees its connection for reuse by
                // the shared client; the body is never read.
                try (Response response = sOkHttpClient.newCall(request).execute()) {
                    // Only exactly 200 counts as success; any other final status, including other
                    // 2xx codes, goes to initPreSignURLError.
                    if (response.code() == 200) {
                        OSSLog.logDebug("signContrainedURL", "object url: " + url);
                        callBack.initPreSignURL(url);
                    } else {
                        OSSLog.logDebug("signContrainedURL", "get object failed, error code: " + response.code() + "error message: " + response.message());
                        callBack.initPreSignURLError(response.message());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                callBack.initPreSignURLError(e.toString());
            }
        });
    }


}
