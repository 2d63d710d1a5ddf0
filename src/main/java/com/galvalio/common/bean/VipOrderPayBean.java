/*
 * Holds a payment reply: status fields plus a nested ResultDTO wrapping one body string, reached
 * through getResult and then getBody.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/member/user/vipOrder/pay.
 */
public class VipOrderPayBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult runs, so getResult().getBody() throws NullPointerException when no
     * result was set.
     */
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
         * Returned exactly as stored; nothing here parses or checks the text.
         */
        private String body;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
