/*
 * Holds the reply to an order confirmation: a status envelope (success, code, message) wrapping a
 * ResultDTO with two integer prices. Each private field is set and read only through its own
 * setter and getter, with no checks or derived values, so any total a caller shows must be
 * computed outside this class.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/mall/place/order/goodsOrderConfirm.
 */
public class ScoreShopOrderConfirmBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Stays null until setResult runs, so callers test it before reading either price.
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

        private int freightPrice;
        private int goodsPrice;

        public int getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(int freightPrice) {
            this.freightPrice = freightPrice;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(int goodsPrice) {
            this.goodsPrice = goodsPrice;
        }
    }
}
