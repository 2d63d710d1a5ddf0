/*
 * Holds a reply envelope of a success flag, a code and a message whose result carries two integer
 * counts. Fields are plain, unchecked and keep Java defaults when unset.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/recycle-server/user/pay/order/getUserPayNumV1.
 */
public class HmRecycleSurPlusBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until set. Callers read the counts through getResult().getFreeNum(), so they must
     * handle a null result first.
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
         * Both counts are primitive ints, so an absent count reads 0 and this class cannot tell it
         * apart from a real zero.
         */
        private int freeNum;
        private int recycleNum;

        public int getFreeNum() {
            return freeNum;
        }

        public void setFreeNum(int freeNum) {
            this.freeNum = freeNum;
        }

        public int getRecycleNum() {
            return recycleNum;
        }

        public void setRecycleNum(int recycleNum) {
            this.recycleNum = recycleNum;
        }
    }
}
