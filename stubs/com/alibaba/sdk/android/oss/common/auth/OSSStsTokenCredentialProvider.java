// Stand-in for the Aliyun OSS temporary (STS) credentials; the replacement storage server in stubs/ does not
// check signatures, so they are not used to sign.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
    }
}
