/*
 * Holds a reply envelope of a success flag, a code, a message and a list of coupon entries. Each
 * entry has an id, a description, an end time kept as text and an integer type. Every member is a
 * plain field with a getter and a setter and no checks, so unset fields keep Java defaults: false,
 * null or 0.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of GET hmkj/mall/coupon/getFreeMailCouponList.
 */
public class FreeMailCouponListBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * getResult returns null, not an empty list, until setResult is called, so readers must check
     * for null before iterating.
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

        private int id;
        private String description;
        /**
         * Kept as raw text. Nothing here parses it into a date.
         */
        private String gmtEnd;
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
