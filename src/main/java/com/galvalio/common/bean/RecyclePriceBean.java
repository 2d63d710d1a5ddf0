package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/recycle-server/user/recycleInfo/getPrice.
 */
public class RecyclePriceBean {

    private boolean success;
    private String code;
    private String message;
    private int result;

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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
