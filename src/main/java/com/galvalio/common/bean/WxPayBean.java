/*
 * Holds a payment-order reply: success, code and message wrap a result whose data object carries
 * the fields of one signed payment request. Callers read result, then data, then the individual
 * strings. Each level is an object reference that stays null when never set, so the chain must be
 * checked at every step before use. The nested classes hold fields only and contain no logic.
 */
package com.galvalio.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST hmkj/member/user/vipOrder/pay, POST hmkj/trade-user/buyerOrder/payOrder, POST hmkj/live-server/livingCosts/makeOrderProduct, POST hmkj/mall/place/order/submitPay.
 */
public class WxPayBean {

    /**
     * A primitive, so it reads false rather than null when the reply never sets it; a missing flag
     * looks the same as a failure.
     */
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

        private DataDTO data;

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public static class DataDTO {

            private String appid;
            private String partnerid;
            private String noncestr;
            private String timestamp;
            /**
             * package is a reserved word in Java and can't be a field name, so this Gson
             * annotation binds the JSON key package to packageX; without it the value would never
             * be filled.
             */
            @SerializedName("package")
            private String packageX;
            private String sign;
            private String singType;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getSingType() {
                return singType;
            }

            public void setSingType(String singType) {
                this.singType = singType;
            }
        }
    }
}
