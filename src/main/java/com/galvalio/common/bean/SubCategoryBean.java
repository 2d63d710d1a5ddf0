/*
 * Holds a reply whose payload is a list of sub-category rows. The outer object carries the status
 * fields, and each ResultDTO carries one row's name, id and text fields plus a select flag. All
 * state is plain fields with getters and setters, with no logic or checks.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/recycle-server/user/recycleInfo/getSubCategory.
 */
public class SubCategoryBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult runs; an empty list and a null list are distinct states here.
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
         * Defaults to false and changes only through setSelect; nothing else in the class reads or
         * updates it.
         */
        private boolean select;
        private String name;
        private int id;
        private String need;
        private String info;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNeed() {
            return need;
        }

        public void setNeed(String need) {
            this.need = need;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
