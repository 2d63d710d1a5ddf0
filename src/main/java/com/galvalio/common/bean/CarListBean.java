/*
 * Models the cart reply in three levels: the success, code and message fields, a ResultDTO, and
 * inside it two lists of row objects. Rows in list carry ids, a check flag, price fields and a
 * count for each cart line. Rows in selectedList carry only display text, an image, money and a
 * count. No id links the two lists, so any matching between a checked line and a selected row is
 * up to the caller. Every level is a plain getter and setter holder that validates, copies and
 * defaults nothing.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST huanmakj/cart/getCartList.
 */
public class CarListBean {

    /**
     * These fields have the same shape as in the other replies in this package: success starts
     * false and the rest start null until set.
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

        /**
         * Either list may be null when never set, so check it before iterating.
         */
        private List<ListDTO> list;
        /**
         * Held apart from list; these rows have no id, so they cannot be joined to a ListDTO row
         * by key.
         */
        private List<SelectedListDTO> selectedList;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public List<SelectedListDTO> getSelectedList() {
            return selectedList;
        }

        public void setSelectedList(List<SelectedListDTO> selectedList) {
            this.selectedList = selectedList;
        }

        /**
         * One cart line. Ints default to 0 and strings to null, so an omitted skuImg or title
         * reaches a view as null.
         */
        public static class ListDTO {

            private int billingType;
            private int categoryId;
            private int spuId;
            private int id;
            /**
             * A boolean property named check with getter isCheck, which follows the JavaBeans
             * naming convention; it is false until set.
             */
            private boolean check;
            private int skuId;
            /**
             * money and originalPrice are separate ints, and this class derives neither one from
             * the other.
             */
            private int money;
            private int originalPrice;
            private String skuTitle;
            /**
             * Stored as given with no lower bound, so 0 or a negative count passes through
             * unchanged.
             */
            private int num;
            private String skuImg;
            private String title;

            public int getBillingType() {
                return billingType;
            }

            public void setBillingType(int billingType) {
                this.billingType = billingType;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public int getSpuId() {
                return spuId;
            }

            public void setSpuId(int spuId) {
                this.spuId = spuId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(int originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getSkuImg() {
                return skuImg;
            }

            public void setSkuImg(String skuImg) {
                this.skuImg = skuImg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A lighter row with spuImg instead of skuImg, and no ids, check flag or original price.
         */
        public static class SelectedListDTO {

            private String spuImg;
            private String title;
            private String skuTitle;
            /**
             * No line total is stored; money and num stay separate values.
             */
            private int money;
            private int num;

            public String getSpuImg() {
                return spuImg;
            }

            public void setSpuImg(String spuImg) {
                this.spuImg = spuImg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
