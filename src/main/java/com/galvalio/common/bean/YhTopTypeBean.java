/*
 * Models the list of top-level categories inside the success, code and message envelope; each
 * entry also carries a select flag that defaults to false.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of GET hmkj/trade-user/openapi/tradeSpu/getCate.
 */
public class YhTopTypeBean {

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
         * select is mutable and unrelated across entries: nothing here keeps exactly one category
         * selected, so a screen that needs a single choice must clear the others itself.
         */
        private boolean select;
        /**
         * id is a String here, so comparing it with an int id from another bean needs a conversion
         * first.
         */
        private String id;
        private String name;
        private String imgUrl;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
