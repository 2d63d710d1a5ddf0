/*
 * Holds the discount calculation reply: the success, code and message fields plus a ResultDTO with
 * two ints, the selected amount and the discount amount. The class does no arithmetic, so any
 * payable figure derived from the two is computed by the caller.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/mall/place/order/calculateDiscountAmount.
 */
public class DiscountAmountBean {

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
         * Both amounts start at 0, so an amount the reply omits cannot be told apart from a real
         * 0.
         */
        private int selectedAmount;
        /**
         * Stored as reported; nothing here caps it at selectedAmount.
         */
        private int discountAmount;

        public int getSelectedAmount() {
            return selectedAmount;
        }

        public void setSelectedAmount(int selectedAmount) {
            this.selectedAmount = selectedAmount;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }
    }
}
