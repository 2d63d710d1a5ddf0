/*
 * Holds a reply envelope whose single result object carries two lists: a ranking list and a
 * new-item list. Both lists use the same four-field entry shape, because the new-item type extends
 * the ranking type and adds nothing. All members are plain fields with getters and setters, no
 * validation, and Java defaults when unset.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of GET hmkj/mall/openapi/getRankingList.
 */
public class GetRangeListBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Unlike most replies in this package, the result is one object, not a list. Each of its two
     * lists may be null independently of the other.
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

        private List<RankListDTO> rankList;
        private List<NewListDTO> newList;

        public List<RankListDTO> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankListDTO> rankList) {
            this.rankList = rankList;
        }

        public List<NewListDTO> getNewList() {
            return newList;
        }

        public void setNewList(List<NewListDTO> newList) {
            this.newList = newList;
        }

        /**
         * Each of the four fields is a primitive int or a string, so missing numbers read 0 and a
         * missing title reads null.
         */
        public static class RankListDTO {

            private int billingType;
            private int categoryId;
            private int id;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Adds no members, so its entries behave exactly like ranking entries. Still, a
         * List<NewListDTO> cannot be assigned to a List<RankListDTO> variable, because Java
         * generics are invariant.
         */
        public static class NewListDTO extends RankListDTO {
        }
    }
}
