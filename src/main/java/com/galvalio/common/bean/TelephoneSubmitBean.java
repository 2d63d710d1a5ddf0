/*
 * Holds only a nested result with one body string, without the success, code and message fields
 * the other replies here carry.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/live-server/livingCosts/makeOrderProduct.
 */
public class TelephoneSubmitBean {

    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO {

        private String body;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
