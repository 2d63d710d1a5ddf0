/*
 * Holds an order confirmation reply: a status envelope around a ResultDTO with three int amounts,
 * a goods price, a selected amount and a selected integral value. The class only stores them; it
 * neither sums them nor checks them against each other.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/order/goodsOrderConfirmation.
 */
public class ShopOrderConfirmBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until set, so none of the three amounts can be read without a null check.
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
         * All three are primitives, so an omitted one reads 0, the same as a real zero.
         */
        private int goodsPrice;
        private int selectedAmount;
        private int selectedIntegral;

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(int goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getSelectedAmount() {
            return selectedAmount;
        }

        public void setSelectedAmount(int selectedAmount) {
            this.selectedAmount = selectedAmount;
        }

        public int getSelectedIntegral() {
            return selectedIntegral;
        }

        public void setSelectedIntegral(int selectedIntegral) {
            this.selectedIntegral = selectedIntegral;
        }
    }
}
