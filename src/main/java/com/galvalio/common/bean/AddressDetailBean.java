/*
 * Holds the reply for one address: the envelope fields plus a result that has the consignee,
 * phone, the province, city, county and street parts and a detail line. The result has no id
 * field, unlike AddressListBean.ResultDTO, which carries the same fields plus an id. Nothing here
 * joins the region parts into one line, so any full address text must be built by the reader.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/address/getAddressById.
 */
public class AddressDetailBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null when the reply has no result, so callers must check before using the getters.
     */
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
         * Every text field is null when absent, and none of them is checked or trimmed here.
         */
        private String consignee;
        private String phone;
        private String province;
        private String city;
        private String county;
        private String street;
        private String address;
        /**
         * An int flag rather than a boolean; it reads 0 when absent, and this class gives no
         * meaning to any value.
         */
        private int defaultAddress;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getDefaultAddress() {
            return defaultAddress;
        }

        public void setDefaultAddress(int defaultAddress) {
            this.defaultAddress = defaultAddress;
        }
    }
}
