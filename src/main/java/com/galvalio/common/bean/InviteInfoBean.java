/*
 * Models a response envelope: a success flag, a string code and message, and a nested ResultDTO
 * carrying one user's account, identity, payment-handle and balance data. No field carries a
 * serialization annotation, so a reflective mapper such as Gson binds JSON keys to the exact Java
 * field names, and any absent key leaves the field at 0, false or null. The accessors only read
 * and write fields; nothing is computed, checked or converted, so callers must handle nulls and
 * the loosely typed Object fields themselves.
 */
package com.galvalio.common.bean;

public class InviteInfoBean {

    /**
     * Nothing in the envelope ties success to result, so result may still be null whether success
     * is true or false.
     */
    private boolean success;
    /**
     * result is null until it is set or filled from a result object, so every ResultDTO getter
     * call needs a null check on result first.
     */
    private ResultDTO result;
    /**
     * code is kept as a String, so checks against an expected code must use equals, not ==.
     */
    private String code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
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

    /**
     * ResultDTO is a static nested class, so it can be created and deserialized without an
     * enclosing InviteInfoBean instance. Its int fields hold numbers directly, while each Object
     * field keeps whatever shape the mapper produced for that key.
     */
    public static class ResultDTO {

        /**
         * Primitive ints such as id, loginType, focus and collect read 0 when their key is
         * missing, so a real 0 cannot be told apart from an absent value.
         */
        private int id;
        private int loginType;
        /**
         * This field is typed Object. Under Gson a JSON number lands here as a Double, a string as
         * a String, a nested object as a map and null as null, so a caller must check the runtime
         * type before casting. For example, a value of 1 arrives as 1.0, and a cast to Integer
         * throws ClassCastException.
         */
        private Object whetherPromoter;
        private Object whetherMember;
        private Object inviteUserId;
        private Object gmtUpdate;
        private Object newAgeMember;
        private Object gmtCreate;
        private Object bindMobilePhoneTag;
        /**
         * avatarUrl, nickname and phone are the only String fields in ResultDTO, so they are the
         * only text values readable without a type check; each is null if absent.
         */
        private String avatarUrl;
        private String nickname;
        private Object agentMerchantTime;
        private Object openId;
        /**
         * token is a raw Object like its neighbours, so code that needs it as text must call
         * toString, or cast after an instanceof check, and must handle null.
         */
        private Object token;
        private Object inviteCode;
        private Object unionId;
        private Object agentMerchant;
        private String phone;
        private Object identityName;
        private Object identityCard;
        private Object alipayCode;
        private Object wechatCode;
        private Object skuId;
        private Object spuId;
        private Object usableAmount;
        private Object freezeAmount;
        private Object debrisNum;
        private Object allBalance;
        private Object birthday;
        private Object gender;
        private Object inviteUserName;
        private Object whetherMemberTime;
        /**
         * Despite the is prefix, the getter is getIsBlock and returns Object, not boolean. Under
         * Gson a JSON true comes back as a Boolean wrapper and a JSON 1 as a number.
         */
        private Object isBlock;
        private Object isBlockRemark;
        private Object quickWithdrawalLimit;
        private Object groupManageId;
        /**
         * focus and collect are plain ints that default to 0, unlike the Object-typed flags above
         * them.
         */
        private int focus;
        private int collect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored Object unchanged. These balances are untyped, while wallet and the
         * other balances declared below are ints, so the two groups need different handling when
         * shown or summed.
         */
        public Object getUsableAmount() {
            return usableAmount;
        }

        public void setUsableAmount(Object usableAmount) {
            this.usableAmount = usableAmount;
        }

        public Object getFreezeAmount() {
            return freezeAmount;
        }

        public void setFreezeAmount(Object freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public Object getDebrisNum() {
            return debrisNum;
        }

        public void setDebrisNum(Object debrisNum) {
            this.debrisNum = debrisNum;
        }

        public Object getAllBalance() {
            return allBalance;
        }

        public void setAllBalance(Object allBalance) {
            this.allBalance = allBalance;
        }

        /**
         * These four int fields sit between methods. Field order inside a class has no effect on
         * access, and for a name-based mapper it has no effect on which key each field receives.
         */
        private int wallet;
        private int subscribeBalance;
        private int directBalance;
        private int integralBalance;

        /**
         * The getter comes before the declaration of whetherPromoterTime, which compiles because a
         * method body may refer to a field declared later in the same class.
         */
        public Object getWhetherPromoterTime() {
            return whetherPromoterTime;
        }

        public void setWhetherPromoterTime(Object whetherPromoterTime) {
            this.whetherPromoterTime = whetherPromoterTime;
        }

        /**
         * Although it is declared after its accessors, it behaves like every other Object field:
         * it is null until set.
         */
        private Object whetherPromoterTime;


        public Object getGroupManageId() {
            return groupManageId;
        }

        public void setGroupManageId(Object groupManageId) {
            this.groupManageId = groupManageId;
        }

        public Object getQuickWithdrawalLimit() {
            return quickWithdrawalLimit;
        }

        public void setQuickWithdrawalLimit(Object quickWithdrawalLimit) {
            this.quickWithdrawalLimit = quickWithdrawalLimit;
        }

        public Object getWechatCode() {
            return wechatCode;
        }

        public void setWechatCode(Object wechatCode) {
            this.wechatCode = wechatCode;
        }

        public Object getIsBlockRemark() {
            return isBlockRemark;
        }

        public void setIsBlockRemark(Object isBlockRemark) {
            this.isBlockRemark = isBlockRemark;
        }

        public Object getWhetherMemberTime() {
            return whetherMemberTime;
        }

        public void setWhetherMemberTime(Object whetherMemberTime) {
            this.whetherMemberTime = whetherMemberTime;
        }

        public Object getIsBlock() {
            return isBlock;
        }

        public void setIsBlock(Object isBlock) {
            this.isBlock = isBlock;
        }

        public Object getInviteUserName() {
            return inviteUserName;
        }

        public void setInviteUserName(Object inviteUserName) {
            this.inviteUserName = inviteUserName;
        }

        /**
         * Returns 0 both for a zero balance and for a response that left out wallet.
         */
        public int getWallet() {
            return wallet;
        }

        public void setWallet(int wallet) {
            this.wallet = wallet;
        }

        public int getSubscribeBalance() {
            return subscribeBalance;
        }

        public void setSubscribeBalance(int subscribeBalance) {
            this.subscribeBalance = subscribeBalance;
        }

        public int getDirectBalance() {
            return directBalance;
        }

        public void setDirectBalance(int directBalance) {
            this.directBalance = directBalance;
        }

        public int getIntegralBalance() {
            return integralBalance;
        }

        public void setIntegralBalance(int integralBalance) {
            this.integralBalance = integralBalance;
        }

        public Object getSpuId() {
            return spuId;
        }

        public void setSpuId(Object spuId) {
            this.spuId = spuId;
        }

        public Object getSkuId() {
            return skuId;
        }

        public void setSkuId(Object skuId) {
            this.skuId = skuId;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public int getFocus() {
            return focus;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getAlipayCode() {
            return alipayCode;
        }

        public void setAlipayCode(Object alipayCode) {
            this.alipayCode = alipayCode;
        }

        /**
         * May return null, because no getter in this class substitutes an empty string.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getIdentityName() {
            return identityName;
        }

        public void setIdentityName(Object identityName) {
            this.identityName = identityName;
        }

        public Object getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(Object identityCard) {
            this.identityCard = identityCard;
        }

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public Object getWhetherPromoter() {
            return whetherPromoter;
        }

        public void setWhetherPromoter(Object whetherPromoter) {
            this.whetherPromoter = whetherPromoter;
        }

        public Object getWhetherMember() {
            return whetherMember;
        }

        public void setWhetherMember(Object whetherMember) {
            this.whetherMember = whetherMember;
        }

        public Object getInviteUserId() {
            return inviteUserId;
        }

        public void setInviteUserId(Object inviteUserId) {
            this.inviteUserId = inviteUserId;
        }

        public Object getGmtUpdate() {
            return gmtUpdate;
        }

        public void setGmtUpdate(Object gmtUpdate) {
            this.gmtUpdate = gmtUpdate;
        }

        public Object getNewAgeMember() {
            return newAgeMember;
        }

        public void setNewAgeMember(Object newAgeMember) {
            this.newAgeMember = newAgeMember;
        }

        public Object getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(Object gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public Object getBindMobilePhoneTag() {
            return bindMobilePhoneTag;
        }

        public void setBindMobilePhoneTag(Object bindMobilePhoneTag) {
            this.bindMobilePhoneTag = bindMobilePhoneTag;
        }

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

        public Object getAgentMerchantTime() {
            return agentMerchantTime;
        }

        public void setAgentMerchantTime(Object agentMerchantTime) {
            this.agentMerchantTime = agentMerchantTime;
        }

        public Object getOpenId() {
            return openId;
        }

        public void setOpenId(Object openId) {
            this.openId = openId;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(Object inviteCode) {
            this.inviteCode = inviteCode;
        }

        public Object getUnionId() {
            return unionId;
        }

        public void setUnionId(Object unionId) {
            this.unionId = unionId;
        }

        public Object getAgentMerchant() {
            return agentMerchant;
        }

        public void setAgentMerchant(Object agentMerchant) {
            this.agentMerchant = agentMerchant;
        }
    }
}
