/*
 * Builds OSS clients from temporary STS credentials and wraps each one in an OssService bound to
 * the bucket "huanma". The instance comes from a lazily loaded holder class. Each initOSS call
 * creates a new client with fixed timeouts, concurrency and retry limits, and turns on SDK
 * logging.
 */
package com.dorrovio.jisuban.hm.aliyun;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.galvalio.common.CommonApplication;

public class AliOSSManage {

    private AliOSSManage() {
    }

    /**
     * The JVM loads this nested class on the first getInstance call, and class initialization
     * creates INSTANCE exactly once even if several threads call at the same time.
     */
    private static class AliOSSHandel {
        private static final AliOSSManage INSTANCE = new AliOSSManage();
    }

    public static AliOSSManage getInstance() {
        return AliOSSHandel.INSTANCE;
    }

    /**
     * 初始化阿里OSS对象
     */
    public OssService initOSS(String ossEndpoint, String accessKeyId, String accessKeySecret, String securityToken) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // Uses the application context, so the client is not tied to any one screen.
        OSS oss = new OSSClient(CommonApplication.getContext(), ossEndpoint, credentialProvider, conf);
        OSSLog.enableLog();
        // Callers can point the service at another bucket later with setBucketName.
        return new OssService(oss, "huanma");
    }
}
