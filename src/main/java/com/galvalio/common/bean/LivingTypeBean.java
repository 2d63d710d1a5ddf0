/*
 * Holds a reply envelope of a success flag, a code and a message whose result is a list of product
 * entries. Each entry has a code, name and description, an integer value, an integer gold amount,
 * a double price and a boolean select field. Accessor names keep the fields' underscore spelling,
 * such as getProduct_price. Fields are plain, unchecked and keep Java defaults when unset.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/live-server/livingCosts/queryLivingProduct.
 */
public class LivingTypeBean {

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

    public static class ResultDTO {

        /**
         * Starts false for every new entry. Unlike isSuccess in the envelope, its getter uses the
         * get prefix.
         */
        private boolean select;
        /**
         * Value and gold are ints, so they read 0 when unset and hold no fractional part.
         */
        private int product_value;
        private int product_gold;
        /**
         * A double, so prices are binary floating point. For example, adding 0.1 and 0.2 gives
         * 0.30000000000000004, so sums of several prices can show rounding drift.
         */
        private double product_price;
        private String product_code;
        private String product_name;
        private String product_desc;

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getProduct_value() {
            return product_value;
        }

        public void setProduct_value(int product_value) {
            this.product_value = product_value;
        }

        public int getProduct_gold() {
            return product_gold;
        }

        public void setProduct_gold(int product_gold) {
            this.product_gold = product_gold;
        }

        public double getProduct_price() {
            return product_price;
        }

        public void setProduct_price(double product_price) {
            this.product_price = product_price;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_desc() {
            return product_desc;
        }

        public void setProduct_desc(String product_desc) {
            this.product_desc = product_desc;
        }
    }
}
