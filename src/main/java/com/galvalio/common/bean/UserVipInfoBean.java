/*
 * Holds a VIP status reply: status fields plus a nested ResultDTO of int counters, an expiry text
 * and an open flag. Values go through setters and getters unchanged.
 */
package com.galvalio.common.bean;

/**
 * Reply of GET hmkj/member/user/vipOrder/getUserVipInfo.
 */
public class UserVipInfoBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult runs.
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
         * level, status and drawNewVip are plain ints defaulting to 0; the class maps none of
         * their values to meanings.
         */
        private int level;
        /**
         * An int defaulting to 0; this class fixes no unit for it.
         */
        private int totalSave;
        /**
         * Raw text. Nothing here parses it or compares it with isOpenVip, so the two can disagree.
         */
        private String expTime;
        /**
         * Its getter is isIsOpenVip because the field already begins with is; it defaults to false
         * when unset.
         */
        private boolean isOpenVip;
        private int status;
        private int drawNewVip;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getTotalSave() {
            return totalSave;
        }

        public void setTotalSave(int totalSave) {
            this.totalSave = totalSave;
        }

        public String getExpTime() {
            return expTime;
        }

        public void setExpTime(String expTime) {
            this.expTime = expTime;
        }

        public boolean isIsOpenVip() {
            return isOpenVip;
        }

        public void setIsOpenVip(boolean isOpenVip) {
            this.isOpenVip = isOpenVip;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDrawNewVip() {
            return drawNewVip;
        }

        public void setDrawNewVip(int drawNewVip) {
            this.drawNewVip = drawNewVip;
        }
    }
}
