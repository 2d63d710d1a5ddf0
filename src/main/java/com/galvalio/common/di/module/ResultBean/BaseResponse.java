/*
 * Plain bean that Gson fills by field name from the reply JSON. Fields absent from the JSON stay
 * false or null.
 */
package com.galvalio.common.di.module.ResultBean;

/**
 * The server's reply envelope around a result of type T.
 */
public class BaseResponse<T> {

    private boolean success;
    /**
     * Held as text, so comparisons need string equality rather than number checks.
     */
    private String code;
    private String message;
    private T result;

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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
