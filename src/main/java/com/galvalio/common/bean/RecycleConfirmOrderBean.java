/*
 * Holds a reply envelope whose result pairs a list of store records with one location record. Each
 * DataListDTO describes a store by id, name, phone, address, distance and status, and has a select
 * flag; GeoInfoDTO holds only an address. All accessors only read or write fields, so lists and
 * nested objects are null until set.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/agent/app/order/getStoreListByAgentId.
 */
public class RecycleConfirmOrderBean {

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
         * Null until set; the list is stored as given, not copied.
         */
        private List<DataListDTO> dataList;
        /**
         * Null until set; independent of dataList, so either can be present without the other.
         */
        private GeoInfoDTO geoInfo;

        public List<DataListDTO> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListDTO> dataList) {
            this.dataList = dataList;
        }

        public GeoInfoDTO getGeoInfo() {
            return geoInfo;
        }

        public void setGeoInfo(GeoInfoDTO geoInfo) {
            this.geoInfo = geoInfo;
        }

        public static class DataListDTO {

            private String phone;
            /**
             * Starts false and is only changed by setSelect; nothing here ensures that just one
             * entry in the list is selected.
             */
            private boolean select;
            private String storeId;
            private String storeName;
            private String address;
            /**
             * Kept as a String, so comparing two distances as text is not numeric order: "10"
             * sorts before "9".
             */
            private String distance;
            /**
             * A bare int with no checks; it reads 0 when never set.
             */
            private int storeStatus;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public int getStoreStatus() {
                return storeStatus;
            }

            public void setStoreStatus(int storeStatus) {
                this.storeStatus = storeStatus;
            }
        }

        /**
         * Static nested class holding only an address, separate from the per-store address fields
         * above.
         */
        public static class GeoInfoDTO {

            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
