// Stand-in for the Aliyun OSS upload progress callback (the callback the app implements).
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
