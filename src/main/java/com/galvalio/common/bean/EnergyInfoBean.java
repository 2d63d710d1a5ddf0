/*
 * Holds the point info reply: the success, code and message fields plus a ResultDTO of three ints,
 * value, point and pointValue. None is computed from the others here, so any relation among them
 * comes only from the reply.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/member/energy/selectPointInfo.
 */
public class EnergyInfoBean {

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
         * All three start at 0, so an omitted field reads as zero, and each is limited to the int
         * range.
         */
        private int value;
        private int point;
        /**
         * Kept separate from point and value; this class never multiplies or compares them.
         */
        private int pointValue;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getPointValue() {
            return pointValue;
        }

        public void setPointValue(int pointValue) {
            this.pointValue = pointValue;
        }
    }
}
