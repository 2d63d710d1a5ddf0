// Stand-in for the Aliyun OSS client settings: the timeouts, parallel uploads and retries OSSClient uses.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {

    int connectionTimeout = 15 * 1000;
    int socketTimeout = 15 * 1000;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
