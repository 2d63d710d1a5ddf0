/*
 * Holds a version-check reply: status fields plus a nested ResultDTO with an update flag, a url
 * and a version string. These are read through getResult and then the nested getters.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/app/openapi/app/version/getAppVersion.
 */
public class UpdataVersionBean {

    private boolean success;
    private String code;
    private String message;
    private ResultDTO result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO {

        /**
         * Defaults to false, so a reply that leaves it unset reads as no update. Its getter is
         * isIfUp, following the boolean getter pattern.
         */
        private boolean ifUp;
        private String url;
        /**
         * Kept as text; nothing here compares it with another version.
         */
        private String version;

        public boolean isIfUp() {
            return ifUp;
        }

        public void setIfUp(boolean ifUp) {
            this.ifUp = ifUp;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
