/*
 * Holds a reply whose payload is a list of coupon rows. Each ResultDTO pairs a numeric couponValue
 * with a name, an expiry time and two identifier strings. The class only stores values through
 * setters and returns them through getters.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/live-server/livingCosts/queryUserCoupon, POST hmkj/live-server/livingCosts/queryUserByProductCoupon.
 */
public class TelephoneCouponBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult runs; readers must check it before iterating.
     */
    private List<ResultDTO> result;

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

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    public static class ResultDTO {

        /**
         * An int defaulting to 0, so a row that never had its value set looks like a zero-value
         * coupon.
         */
        private int couponValue;
        private String couponName;
        /**
         * Held as raw text; nothing here parses or compares it, so expiry checks fall to the
         * reader.
         */
        private String expireTime;
        /**
         * ucouponId and couponCode are stored independently, so the two identifiers may differ.
         */
        private String ucouponId;
        private String couponCode;

        public int getCouponValue() {
            return couponValue;
        }

        public void setCouponValue(int couponValue) {
            this.couponValue = couponValue;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getUcouponId() {
            return ucouponId;
        }

        public void setUcouponId(String ucouponId) {
            this.ucouponId = ucouponId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }
    }
}
