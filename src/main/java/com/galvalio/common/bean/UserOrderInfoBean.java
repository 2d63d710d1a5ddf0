/*
 * Holds a response envelope (a success flag, a code and a message) around a ResultDTO of account
 * balances, member and agent flags, and per-status order and recycle counts. Each accessor reads
 * or writes one field with no checks. The envelope and its result are separate objects that can be
 * filled in any order. There are no mapping annotations, so a name-based JSON mapper reads keys
 * spelled exactly like the fields, adderssNum included.
 */
package com.galvalio.common.bean;

public class UserOrderInfoBean {
    /**
     * This defaults to false, so an envelope whose success flag was never set reads as a failure.
     */
    private boolean success;
    private String code;
    private String message;
    /**
     * This is null until set, and getResult returns it unguarded, so callers must check it before
     * reading any counts.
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
     * The class is static, so it can be created without an enclosing UserOrderInfoBean, which
     * reflective mappers need in order to build it on its own.
     */
    public static class ResultDTO {

        private int id;
        /**
         * The field is typed Object, so it holds whatever the filling code supplies, whether
         * number, string or map. Callers must check the runtime type before casting, and it is
         * null until set.
         */
        private Object gmtUpdate;
        private Object gmtCreate;
        private String token;
        private int collect;
        /**
         * wallet is an int while integralBalance is a double, so a fractional wallet value cannot
         * be stored here.
         */
        private int wallet;
        private double integralBalance;
        private boolean agentMerchant;
        /**
         * The time is kept as a String beside the agentMerchant flag, and nothing here parses it
         * or keeps the two consistent.
         */
        private String agentMerchantTime;
        private boolean whetherMember;
        private String whetherMemberTime;
        /**
         * The field is spelled adderssNum, and name-based mapping expects that same spelling as
         * the key, so correcting it changes the key.
         */
        private int adderssNum;
        /**
         * userOrderAll is stored on its own, not summed from the per-status counts below, so it
         * need not equal their total.
         */
        private int userOrderAll;
        private int userOrderPayMent;
        private int userOrderDeliver;
        private int userOrderReceiving;
        private int userOrderEvaluate;
        /**
         * Each recycle status count is its own int, defaulting to 0, with no check against
         * negative values.
         */
        private int recycleUnderReview;
        private int recycleReviewed;
        private int recycleFailed;
        private int recycleShipped;
        private int recycleCompleted;
        private int recycleWaitConfirm;

        /**
         * id is an int, so an identifier above 2147483647 cannot be held.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getGmtUpdate() {
            return gmtUpdate;
        }

        public void setGmtUpdate(Object gmtUpdate) {
            this.gmtUpdate = gmtUpdate;
        }

        public Object getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(Object gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getWallet() {
            return wallet;
        }

        public void setWallet(int wallet) {
            this.wallet = wallet;
        }

        public double getIntegralBalance() {
            return integralBalance;
        }

        public void setIntegralBalance(double integralBalance) {
            this.integralBalance = integralBalance;
        }

        public boolean isAgentMerchant() {
            return agentMerchant;
        }

        public void setAgentMerchant(boolean agentMerchant) {
            this.agentMerchant = agentMerchant;
        }

        public String getAgentMerchantTime() {
            return agentMerchantTime;
        }

        public void setAgentMerchantTime(String agentMerchantTime) {
            this.agentMerchantTime = agentMerchantTime;
        }

        public boolean isWhetherMember() {
            return whetherMember;
        }

        public void setWhetherMember(boolean whetherMember) {
            this.whetherMember = whetherMember;
        }

        public String getWhetherMemberTime() {
            return whetherMemberTime;
        }

        public void setWhetherMemberTime(String whetherMemberTime) {
            this.whetherMemberTime = whetherMemberTime;
        }

        public int getAdderssNum() {
            return adderssNum;
        }

        public void setAdderssNum(int adderssNum) {
            this.adderssNum = adderssNum;
        }

        public int getUserOrderAll() {
            return userOrderAll;
        }

        public void setUserOrderAll(int userOrderAll) {
            this.userOrderAll = userOrderAll;
        }

        public int getUserOrderPayMent() {
            return userOrderPayMent;
        }

        public void setUserOrderPayMent(int userOrderPayMent) {
            this.userOrderPayMent = userOrderPayMent;
        }

        public int getUserOrderDeliver() {
            return userOrderDeliver;
        }

        public void setUserOrderDeliver(int userOrderDeliver) {
            this.userOrderDeliver = userOrderDeliver;
        }

        public int getUserOrderReceiving() {
            return userOrderReceiving;
        }

        public void setUserOrderReceiving(int userOrderReceiving) {
            this.userOrderReceiving = userOrderReceiving;
        }

        public int getUserOrderEvaluate() {
            return userOrderEvaluate;
        }

        public void setUserOrderEvaluate(int userOrderEvaluate) {
            this.userOrderEvaluate = userOrderEvaluate;
        }

        public int getRecycleUnderReview() {
            return recycleUnderReview;
        }

        public void setRecycleUnderReview(int recycleUnderReview) {
            this.recycleUnderReview = recycleUnderReview;
        }

        public int getRecycleReviewed() {
            return recycleReviewed;
        }

        public void setRecycleReviewed(int recycleReviewed) {
            this.recycleReviewed = recycleReviewed;
        }

        public int getRecycleFailed() {
            return recycleFailed;
        }

        public void setRecycleFailed(int recycleFailed) {
            this.recycleFailed = recycleFailed;
        }

        public int getRecycleShipped() {
            return recycleShipped;
        }

        public void setRecycleShipped(int recycleShipped) {
            this.recycleShipped = recycleShipped;
        }

        public int getRecycleCompleted() {
            return recycleCompleted;
        }

        public void setRecycleCompleted(int recycleCompleted) {
            this.recycleCompleted = recycleCompleted;
        }

        public int getRecycleWaitConfirm() {
            return recycleWaitConfirm;
        }

        public void setRecycleWaitConfirm(int recycleWaitConfirm) {
            this.recycleWaitConfirm = recycleWaitConfirm;
        }


    }

}
