/*
 * Holds a user profile reply: status fields plus a nested ResultDTO of profile text fields and int
 * counters. Values pass through setters and getters unchanged, and no field is validated or
 * derived from another.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/user/getUserInfo.
 */
public class UserInfoBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult runs; check it before reading any profile field.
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

        private String avatarUrl;
        private String nickname;
        /**
         * Held as an int with default 0; nothing here maps it to text.
         */
        private int gender;
        private int id;
        /**
         * Held as a string, so leading zeros and a leading plus sign survive unchanged.
         */
        private String phone;
        /**
         * wallet and integralBalance are ints that default to 0 and are stored independently.
         * Nothing here keeps them in step with UserBalanceBean.
         */
        private int wallet;
        private int integralBalance;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getWallet() {
            return wallet;
        }

        public void setWallet(int wallet) {
            this.wallet = wallet;
        }

        public int getIntegralBalance() {
            return integralBalance;
        }

        public void setIntegralBalance(int integralBalance) {
            this.integralBalance = integralBalance;
        }
    }
}
