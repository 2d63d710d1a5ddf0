// Stand-in for the Aliyun OSS local error (file unreadable, server unreachable).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
