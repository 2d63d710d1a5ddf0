/*
 * Carries only success, code and message, so it suits any reply that reports an outcome with no
 * data.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/user/execCheckVerifyCode, POST huanmakj/user/resetPassword, POST hmkj/recycle-server/user/order/refuse, POST hmkj/recycle-server/user/order/confirm, POST hmkj/recycle-server/user/order/cancel, POST hmkj/recycle-server/user/order/changeStoreAddress.
 */
public class changeStoreBean {

    /**
     * Primitive false when unset, so a missing flag counts as failure.
     */
    private boolean success;
    private String code;
    private String message;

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
}
