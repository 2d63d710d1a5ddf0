/*
 * Holds a from-outside flag, a nickname, a web URL, user and moment ids, and an order number. Its
 * three String getters replace null with an empty string, so readers never receive null text. The
 * int ids read 0 until they are set.
 */
package com.galvalio.common.bean;

public class LinkToolParamsBean {

    private boolean isFromOutside;
    private String nickName;
    private String webUrl;
    private int userId;
    private int momentId;
    private String orderNo;

    public String getOrderNo() {
        // An unset order number reads as an empty string, so callers cannot tell an unset value
        // from one set to empty.
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isFromOutside() {
        return isFromOutside;
    }

    public void setFromOutside(boolean fromOutside) {
        isFromOutside = fromOutside;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWebUrl() {
        return webUrl == null ? "" : webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getMomentId() {
        return momentId;
    }

    public void setMomentId(int momentId) {
        this.momentId = momentId;
    }
}
