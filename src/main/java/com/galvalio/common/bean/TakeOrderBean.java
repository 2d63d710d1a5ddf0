/*
 * Holds a reply whose payload is a nested ResultDTO wrapping a list of order number strings, read
 * through getResult and then getOrderNos. The fields are plain and unchecked.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/mall/place/order/takeOrder.
 */
public class TakeOrderBean {

    private boolean success;
    private String code;
    private String message;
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

        /**
         * setOrderNos keeps the given list reference, so changes made to that list elsewhere show
         * through getOrderNos; it is null until set.
         */
        private List<String> orderNos;

        public List<String> getOrderNos() {
            return orderNos;
        }

        public void setOrderNos(List<String> orderNos) {
            this.orderNos = orderNos;
        }
    }
}
