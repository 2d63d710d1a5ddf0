/*
 * Holds the error page config reply: the success, code and message fields plus a ResultDTO with an
 * int status and three strings: title, value and content. The class only stores these values, so
 * which of them a screen shows is decided by its caller.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST huanma-config/config/getErrorPage.
 */
public class ErrorPageBean {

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
         * An int code whose meaning is not defined here; it is 0 when unset, so an omitted status
         * cannot be told from a real 0.
         */
        private int status;
        private String title;
        /**
         * A plain string; nothing here parses it or ties it to status.
         */
        private String value;
        private String content;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
