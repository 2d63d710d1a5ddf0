/*
 * Holds a reply envelope whose result is a plain list of strings; the setters store what they are
 * given and the getters return it unchanged.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST huanmakj/order/getRefundWhyList.
 */
public class OrderRefoundBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Stays null until setResult runs; the list reference is stored as given, not copied.
     */
    private List<String> result;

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

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
