/*
 * Holds three request values, mobile, loginFlag and sign, with no validation.
 */
package com.galvalio.common.bean.request;

public class PhoneSMSCodeRequest {

    private String mobile;
    /**
     * An int, so it is 0 until set, and an unset flag can't be told from a deliberate 0.
     */
    private int loginFlag;
    private String sign;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
