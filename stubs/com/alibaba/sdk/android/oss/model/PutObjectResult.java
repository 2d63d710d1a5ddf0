// Stand-in for the Aliyun OSS upload result (the app only passes it on).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
