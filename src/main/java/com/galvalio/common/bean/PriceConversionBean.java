/*
 * Holds a reply envelope whose result is one ResultDTO with three whole-number amounts: cash,
 * integral and commission. Accessors only read and write fields; no sum or conversion is computed
 * here.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/trade-user/tradeSpu/priceConversion.
 */
public class PriceConversionBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult is called, so callers must check it before reading the amounts.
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
         * Plain ints, each 0 until set; nothing here relates the three values to one another or
         * checks their sign.
         */
        private int cash;
        private int integral;
        private int commission;

        public int getCash() {
            return cash;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getCommission() {
            return commission;
        }

        public void setCommission(int commission) {
            this.commission = commission;
        }
    }
}
