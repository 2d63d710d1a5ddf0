/*
 * Holds a reply envelope whose result carries a list of order records and a total count. Each
 * ListDTO record has an id, image URL, category, status name, creation time, price and pick code,
 * plus a nested StoreInfoDTO with store and agent details. All accessors only read or write their
 * field, so references stay null and ints stay 0 until set.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/recycle-server/user/order/getMeRecycle.
 */
public class RecycleOrderListBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult runs; callers must check it before reading the list or total.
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
         * Null until set; the list is stored as given, not copied.
         */
        private List<ListDTO> list;
        /**
         * Held apart from list, so its value need not match list.size(); nothing here checks one
         * against the other.
         */
        private int total;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListDTO {

            /**
             * Plain int id; it reads 0 when never set.
             */
            private int id;
            private String imgUrl;
            private String category;
            /**
             * Status is held only as a name string; this record has no numeric status field.
             */
            private String statusName;
            /**
             * Raw text, not parsed into a date type here.
             */
            private String gmtCreate;
            /**
             * An int price, unlike the double price in RecycleListBean; no conversion between the
             * two is done here.
             */
            private int price;
            /**
             * Kept as a String, so a code such as "0042" stays "0042", where an int would give 42.
             */
            private String pickCode;
            /**
             * Null when not set; reading the store name or phone needs a check on this field
             * first.
             */
            private StoreInfoDTO storeInfo;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getPickCode() {
                return pickCode;
            }

            public void setPickCode(String pickCode) {
                this.pickCode = pickCode;
            }

            public StoreInfoDTO getStoreInfo() {
                return storeInfo;
            }

            public void setStoreInfo(StoreInfoDTO storeInfo) {
                this.storeInfo = storeInfo;
            }

            /**
             * Static nested class; its four text fields are null until set.
             */
            public static class StoreInfoDTO {

                private String storeName;
                private String storePhone;
                private String agentAreas;
                private String agentAddress;

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public String getStorePhone() {
                    return storePhone;
                }

                public void setStorePhone(String storePhone) {
                    this.storePhone = storePhone;
                }

                public String getAgentAreas() {
                    return agentAreas;
                }

                public void setAgentAreas(String agentAreas) {
                    this.agentAreas = agentAreas;
                }

                public String getAgentAddress() {
                    return agentAddress;
                }

                public void setAgentAddress(String agentAddress) {
                    this.agentAddress = agentAddress;
                }
            }
        }
    }
}
