/*
 * Holds the order-create reply: the success, code and message fields plus a ResultDTO whose single
 * int orderId identifies the created order.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/trade-user/buyerOrder/create.
 */
public class CreateYhOrderBean {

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

    /**
     * When the reply carries no result, getResult returns null, and reading orderId through it
     * throws NullPointerException.
     */
    public static class ResultDTO {

        /**
         * Held as an int, so ids above Integer.MAX_VALUE cannot be stored, and 0 is also the unset
         * default.
         */
        private int orderId;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }
    }
}
