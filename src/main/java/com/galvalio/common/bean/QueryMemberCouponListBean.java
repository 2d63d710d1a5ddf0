/*
 * Holds a reply envelope whose result wraps a single list of coupon records. The path from the
 * envelope to a coupon goes getResult, then getElseCouponResult, then one ElseCouponResultDTO, and
 * each step can be null since nothing sets a default.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/member/app/member/vipMemberCoupon/queryMemberCouponList/{userId}.
 */
public class QueryMemberCouponListBean {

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
         * Null until set; the list reference is stored as given, so later changes to that list
         * show through this getter.
         */
        private List<ElseCouponResultDTO> elseCouponResult;

        public List<ElseCouponResultDTO> getElseCouponResult() {
            return elseCouponResult;
        }

        public void setElseCouponResult(List<ElseCouponResultDTO> elseCouponResult) {
            this.elseCouponResult = elseCouponResult;
        }

        /**
         * Static nested class, so coupon records can be created on their own.
         */
        public static class ElseCouponResultDTO {

            private String couponName;
            /**
             * The type id and number are kept as Strings; nothing here parses them into numbers.
             */
            private String couponTypeId;
            /**
             * An int that reads 0 when the value was never set, with no range or sign check.
             */
            private int couponValue;
            private String number;

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCouponTypeId() {
                return couponTypeId;
            }

            public void setCouponTypeId(String couponTypeId) {
                this.couponTypeId = couponTypeId;
            }

            public int getCouponValue() {
                return couponValue;
            }

            public void setCouponValue(int couponValue) {
                this.couponValue = couponValue;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
