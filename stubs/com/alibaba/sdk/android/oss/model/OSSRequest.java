// Stand-in for the Aliyun OSS request base type.
package com.alibaba.sdk.android.oss.model;

public abstract class OSSRequest {

    public enum CRC64Config {
        YES,
        NO
    }
}
