/*
 * Holds a reply envelope of a success flag, a code and a message around a list of draft entries.
 * Each entry carries a name, description, id, update time and image text, all stored as given with
 * no parsing or checks. Getters return the stored references directly, so a list or entry changed
 * by one reader is changed for every holder of the same object.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of GET hmkj/trade-user/drafts/getDrafts.
 */
public class GetDraftBean {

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

        private String name;
        private String description;
        /**
         * Images and SKU list are single strings, not collections. Any splitting or parsing is
         * left to the caller.
         */
        private String images;
        private String skuList;
        /**
         * A primitive int, so an entry whose id was never set reads 0 rather than null.
         */
        private int id;
        private String spuImg;
        /**
         * Stored as text exactly as given. No date conversion happens here.
         */
        private String updateTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getSkuList() {
            return skuList;
        }

        public void setSkuList(String skuList) {
            this.skuList = skuList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSpuImg() {
            return spuImg;
        }

        public void setSpuImg(String spuImg) {
            this.spuImg = spuImg;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
