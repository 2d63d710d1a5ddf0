/*
 * Holds a reply envelope whose result is a single nested ResultDTO record. The outer class keeps
 * the success flag, code and message; the record keeps amounts, text fields, a location and a
 * status number. Each accessor just reads or writes one field, so a new instance has false, null
 * and 0 in every slot until its setters run.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/live-server/livingCosts/queryLivingStatus.
 */
public class PayRecordInfoBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult is called, so callers reading fields through getResult need a null
     * check first.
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

    /**
     * Static nested class, so a record can be built and filled without an outer PayRecordInfoBean
     * instance.
     */
    public static class ResultDTO {

        /**
         * The int fields below read 0 when never set, so a zero cannot be told apart from a value
         * that was never filled in.
         */
        private int livePrice;
        private int liveGold;
        private String liveOver;
        private String liveDesc;
        private String liveAccount;
        private String orderNo;
        private String city;
        private String area;
        /**
         * Kept as a bare int; no constants or checks here restrict which status numbers it may
         * hold.
         */
        private int payStatus;
        private int liveRate;

        public int getLivePrice() {
            return livePrice;
        }

        public void setLivePrice(int livePrice) {
            this.livePrice = livePrice;
        }

        public int getLiveGold() {
            return liveGold;
        }

        public void setLiveGold(int liveGold) {
            this.liveGold = liveGold;
        }

        public String getLiveOver() {
            return liveOver;
        }

        public void setLiveOver(String liveOver) {
            this.liveOver = liveOver;
        }

        public String getLiveDesc() {
            return liveDesc;
        }

        public void setLiveDesc(String liveDesc) {
            this.liveDesc = liveDesc;
        }

        public String getLiveAccount() {
            return liveAccount;
        }

        public void setLiveAccount(String liveAccount) {
            this.liveAccount = liveAccount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getLiveRate() {
            return liveRate;
        }

        public void setLiveRate(int liveRate) {
            this.liveRate = liveRate;
        }
    }
}
