/*
 * Holds a category reply whose result is a list directly rather than a wrapper object, each
 * ResultDTO pairing an id, a name and an enabled flag. Values pass through unchanged from setter
 * to getter.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of GET hmkj/trade-user/tradeSpu/getCate.
 */
public class ShopCategoryBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Unlike the replies that wrap a single ResultDTO, this is a List of entries; it is null if
     * never set.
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

    public static class ResultDTO {

        /**
         * Kept as an int, not a boolean, so the caller decides which values count as enabled; an
         * absent value reads 0.
         */
        private int isEnabled;
        private int id;
        private String name;

        public int getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
