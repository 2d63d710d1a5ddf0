/*
 * Models a list reply whose entries reuse the fields of ShopPayTypeBean.ResultDTO inside the
 * success, code and message envelope.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of GET hmkj/pay/commonPay/getAppNameList/{channel}/{business}.
 */
public class getAppNameListBean {

    private boolean success;
    private String code;
    private String message;
    private List<ResultDTO> result;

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

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    /**
     * Adds no members: every field and accessor is inherited, so a change to
     * ShopPayTypeBean.ResultDTO changes what this reply can hold.
     */
    public static class ResultDTO extends ShopPayTypeBean.ResultDTO {
    }
}
