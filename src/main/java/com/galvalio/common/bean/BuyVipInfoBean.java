/*
 * Holds the reply for the card purchase details: the envelope fields plus a result with the
 * buyer's nickname and phone and the inviter's name and code. All four are plain strings with no
 * checks, so a missing inviter shows up only as null fields and not as a separate flag.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/card/integral/cardPurchaseDetails.
 */
public class BuyVipInfoBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null when the reply has no result, so the four getters can't be reached.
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
         * Each string is null when absent and is shown as received, with no masking of the phone
         * done here.
         */
        private String nickname;
        private String phone;
        /**
         * The inviter name and code come as two separate fields; nothing here ties one to the
         * other.
         */
        private String inviterName;
        private String inviterCode;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getInviterName() {
            return inviterName;
        }

        public void setInviterName(String inviterName) {
            this.inviterName = inviterName;
        }

        public String getInviterCode() {
            return inviterCode;
        }

        public void setInviterCode(String inviterCode) {
            this.inviterCode = inviterCode;
        }
    }
}
