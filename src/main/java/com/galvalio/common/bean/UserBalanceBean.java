/*
 * Holds a balance reply: status fields plus a nested ResultDTO with three separate int balances,
 * each with its own getter and setter.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/mall/place/order/queryUserBalance.
 */
public class UserBalanceBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult runs, so getResult().getWalletBalance() throws NullPointerException
     * when no result was set.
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
         * Three independent ints that nothing sums or converts. Each defaults to 0 when unset, so
         * an absent balance reads as zero, and as an int each is limited to the 32-bit signed
         * range.
         */
        private int walletBalance;
        private int integralBalance;
        private int activityBalance;

        public int getWalletBalance() {
            return walletBalance;
        }

        public void setWalletBalance(int walletBalance) {
            this.walletBalance = walletBalance;
        }

        public int getIntegralBalance() {
            return integralBalance;
        }

        public void setIntegralBalance(int integralBalance) {
            this.integralBalance = integralBalance;
        }

        public int getActivityBalance() {
            return activityBalance;
        }

        public void setActivityBalance(int activityBalance) {
            this.activityBalance = activityBalance;
        }
    }
}
