/*
 * Holds a reply envelope of a success flag, a code and a message whose result describes one order
 * in detail. The result holds spuUrl and spuInfo text, two payment figures, a delete flag and an
 * amount, and a remark. It also holds the consignee's name and phone, a province, city, county and
 * street address, an order number, a creation time and a status. Every field is a plain value with
 * a getter and setter and no checks, so unset strings read null and unset numbers read 0.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/trade-user/buyerOrder/getOrderDetail/{id}.
 */
public class MyBuyInfoBean {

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

        private String spuUrl;
        private String spuInfo;
        /**
         * Both payment figures are ints, so they hold whole numbers only. Their unit is not stated
         * here, and an unset figure reads 0.
         */
        private int payAmount;
        private int payGoldAmount;
        /**
         * An integer flag with no range check. It reads 0 until set.
         */
        private int delFlag;
        private int amount;
        private String remark;
        /**
         * Consignee and consigneePhone are plain strings, with no format check on the phone.
         */
        private String consignee;
        private String consigneePhone;
        /**
         * The address is split over four strings. A caller building a full address must join
         * province, city, county and address itself and handle any of them being null.
         */
        private String province;
        private String city;
        private String county;
        private String address;
        /**
         * The order number is kept as text, and this result has no separate id field. The creation
         * time is also text, with no date parsing.
         */
        private String orderSn;
        private String createTime;
        /**
         * An int whose values are not defined here. It reads 0 when unset.
         */
        private int status;

        public String getSpuUrl() {
            return spuUrl;
        }

        public void setSpuUrl(String spuUrl) {
            this.spuUrl = spuUrl;
        }

        public String getSpuInfo() {
            return spuInfo;
        }

        public void setSpuInfo(String spuInfo) {
            this.spuInfo = spuInfo;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public int getPayGoldAmount() {
            return payGoldAmount;
        }

        public void setPayGoldAmount(int payGoldAmount) {
            this.payGoldAmount = payGoldAmount;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
