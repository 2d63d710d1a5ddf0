package com.galvalio.common.bean;

/**
 * Reply of GET hmkj/recycle-server/user/order/getOperationID.
 */
public class OperIdBean {

    private boolean success;
    private String code;
    private String message;
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
