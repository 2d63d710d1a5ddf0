/*
 * Holds a reply envelope of a success flag, a code and a message whose result wraps a list of
 * entries. Each entry has a text id, an image, a name, two integer prices, a stock count, an
 * integer delivery value and an integer status. All members are plain fields with getters and
 * setters and no validation, so unset numbers read 0 and unset strings read null.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/trade-user/tradeSpu/queryStoreOrderPage.
 */
public class MyPublishBean {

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
         * Null until set. The list and each entry in it are returned by reference, so changes made
         * through a getter are seen by every holder.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            /**
             * The id is a String, so compare it with equals.
             */
            private String id;
            private String spuImg;
            private String name;
            /**
             * Two independent int prices. Nothing here keeps them consistent or non-negative.
             */
            private int releasePrice;
            private int releaseGoldPrice;
            /**
             * An int stock count with no lower bound. A negative value is stored as given.
             */
            private int stock;
            /**
             * An int, not a boolean. Any value is stored as given, and it reads 0 when unset.
             */
            private int delivery;
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSpuImg() {
                return spuImg;
            }

            public void setSpuImg(String spuImg) {
                this.spuImg = spuImg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getReleasePrice() {
                return releasePrice;
            }

            public void setReleasePrice(int releasePrice) {
                this.releasePrice = releasePrice;
            }

            public int getReleaseGoldPrice() {
                return releaseGoldPrice;
            }

            public void setReleaseGoldPrice(int releaseGoldPrice) {
                this.releaseGoldPrice = releaseGoldPrice;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getDelivery() {
                return delivery;
            }

            public void setDelivery(int delivery) {
                this.delivery = delivery;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
