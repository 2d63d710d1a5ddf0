/*
 * Carries a storage credential set for uploads. Unlike most replies in this package, it declares
 * no success, code or message fields, only result. A failed call therefore shows only as a null
 * result or null fields inside it. ResultDTO groups the endpoint, the access key pair and the
 * security token, plus domain and fileKey strings.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/huanma-config/openapi/aliyun/getStsToken.
 */
public class CredentialsBean {

    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO {

        /**
         * All six values are plain strings that stay null until set; none is validated or trimmed
         * here.
         */
        private String ossEndpoint;
        private String accessKeyId;
        /**
         * Credential material, so keep it out of logs; the class defines no toString, so printing
         * an instance shows only the default Object identity form.
         */
        private String accessKeySecret;
        /**
         * Belongs with accessKeyId and accessKeySecret, and setting one without the others leaves
         * a mixed set.
         */
        private String securityToken;
        private String domain;
        private String fileKey;

        public String getOssEndpoint() {
            return ossEndpoint;
        }

        public void setOssEndpoint(String ossEndpoint) {
            this.ossEndpoint = ossEndpoint;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getFileKey() {
            return fileKey;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }
    }
}
