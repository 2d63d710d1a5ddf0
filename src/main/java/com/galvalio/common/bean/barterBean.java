/*
 * Models a two-level category tree: result lists top categories, and each carries twoCateList with
 * its child categories' ids and names. Readers walk result and then each twoCateList; either list
 * is null when the reply omits it. Unlike YhTopTypeBean, this shape has int ids, nested children
 * and no image or select field, so one can't stand in for the other.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of GET hmkj/trade-user/openapi/tradeSpu/getCate.
 */
public class barterBean {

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

        private int id;
        /**
         * Null when never set, so an entry with no subcategories may hold null rather than an
         * empty list.
         */
        private List<TwoCateListDTO> twoCateList;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<TwoCateListDTO> getTwoCateList() {
            return twoCateList;
        }

        public void setTwoCateList(List<TwoCateListDTO> twoCateList) {
            this.twoCateList = twoCateList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class TwoCateListDTO {

            /**
             * Child ids are int like the parent id; nothing here checks that they are unique
             * across parents.
             */
            private int id;
            private String name;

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
}
