/*
 * Holds the reply for the address list: the envelope fields plus a list of addresses. Each entry
 * has the same fields as AddressDetailBean.ResultDTO plus an id, but the two classes are separate,
 * so a change to one is not seen in the other. The region parts stay separate strings, and no
 * ordering or default choice is done here.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST huanmakj/address/list.
 */
public class AddressListBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null when absent and possibly empty; both cases must be handled before reading entries.
     */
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
     * Field order differs from AddressDetailBean.ResultDTO, but the names and types match apart
     * from the added id.
     */
    public static class ResultDTO {

        /**
         * The only field that tells entries apart; it reads 0 when missing.
         */
        private int id;
        /**
         * An int, not a boolean; it reads 0 when absent, and this class gives no meaning to any
         * value.
         */
        private int defaultAddress;
        private String province;
        private String city;
        private String county;
        private String street;
        private String address;
        private String consignee;
        private String phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDefaultAddress() {
            return defaultAddress;
        }

        public void setDefaultAddress(int defaultAddress) {
            this.defaultAddress = defaultAddress;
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
