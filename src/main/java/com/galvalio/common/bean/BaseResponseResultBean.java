package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/user/deleteAccount, POST hmkj/live-server/recharge/clearRechargeRecord, POST huanma-config/module/open, GET hmkj/trade-user/liveUserFollow/queryFollowUser, POST hmkj/member/energy/receivePoint, POST hmkj/member/energy/exchangePoint, POST hmkj/member/energy/sign-in/signIn, POST hmkj/trade-user/seller/aappraise/reply, POST hmkj/trade-user/drafts/saveDrafts, POST hmkj/trade-user/drafts/deleteDrafts.
 */
public class BaseResponseResultBean {

    private boolean success;
    private String code;
    private String message;
    private boolean result;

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

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
