/*
 * Carries only the success flag, code and message, with no result body, so the outcome is read
 * from success alone and code and message give the detail.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/trade-user/buyerOrder/connectionSeller/{id}.
 */
public class ContractSellerBean {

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
