/*
 * Holds a reply envelope whose result wraps one list of entries, each with a goods name, a
 * creation time and an integral amount. Reaching an entry goes getResult then getList, and either
 * step can return null because nothing sets defaults.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST huanmakj/card/integral/userDetailsList.
 */
public class ScoreDetailBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult runs.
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
         * Null until set; stored by reference, so the caller's list is the one returned.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            private String goodsName;
            /**
             * Raw text; not parsed into a date here.
             */
            private String gmtCreate;
            /**
             * An int with no sign check, so a negative entry is kept as given; unset it reads 0.
             */
            private int integral;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }
        }
    }
}
