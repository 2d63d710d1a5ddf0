/*
 * Holds the user's coupon list reply: the success, code and message fields, a ResultDTO and, under
 * it, a list of ListDTO coupons. Each coupon carries an id, a usable flag, an int discount, a type
 * code, a description and an end time kept as text. The class neither filters by usable nor sorts,
 * so the list keeps the reply's order.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/mall/coupon/getUserCouponList.
 */
public class DiscountCouponListBean {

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
         * Null until set, so the caller must treat an empty list and an absent list as different
         * cases.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            /**
             * The getter is isUsable, so bean tools name the property usable; it is false until
             * set, so a coupon that omits the key reads as unusable.
             */
            private boolean usable;
            private int id;
            private int discount;
            private String description;
            /**
             * The end time is kept as the raw string; no date parsing or expiry check happens
             * here.
             */
            private String gmtEnd;
            /**
             * An int code whose values this class does not define.
             */
            private int type;

            public boolean isUsable() {
                return usable;
            }

            public void setUsable(boolean usable) {
                this.usable = usable;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getGmtEnd() {
                return gmtEnd;
            }

            public void setGmtEnd(String gmtEnd) {
                this.gmtEnd = gmtEnd;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
