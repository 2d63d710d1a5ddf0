/*
 * Used by both the set-default and get-default address calls, which return the same shape: the
 * success, code and message fields and one ResultDTO address. The address is held twice: split
 * into province, city, county and street, and as a separate address string. It also has the
 * consignee name and phone, all plain strings, and an int id.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST huanmakj/address/setDefAddress, POST huanmakj/address/getDefAddress.
 */
public class DefaultAddressBean {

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

    /**
     * Null until set, so reading its fields when the reply has no result throws
     * NullPointerException.
     */
    public static class ResultDTO {

        /**
         * Address record key; 0 is the unset default, which is also what an omitted id reads as.
         */
        private int id;
        /**
         * Stored apart from province, city, county and street, and this class never joins or
         * splits them, so the two forms can disagree.
         */
        private String address;
        private String province;
        private String city;
        private String county;
        private String street;
        private String consignee;
        /**
         * Kept as a string, so leading zeros, a plus sign or separators survive; no format check
         * is made.
         */
        private String phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }
}
