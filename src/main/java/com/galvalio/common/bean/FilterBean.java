/*
 * Holds the category filter reply as a three-level tree. result is a list of ResultDTO groups,
 * each with a title, a select flag and a childrenList. Each ChildrenListDTO wraps a further
 * childrenList of ChildrenArrayDTO leaves, each with a title, an id and a picUrl. Unlike most
 * replies here, result is a list rather than a single object. The middle level has no fields of
 * its own besides that list.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/mall/merchantInfoPre/categoryByList.
 */
public class FilterBean {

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
         * A boolean with getter isSelect; it is false until set, so every group starts unselected
         * unless the reply or a caller sets it.
         */
        private boolean select;
        private List<ChildrenListDTO> childrenList;
        private String title;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ChildrenListDTO> getChildrenList() {
            return childrenList;
        }

        public void setChildrenList(List<ChildrenListDTO> childrenList) {
            this.childrenList = childrenList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class ChildrenListDTO {

            /**
             * Uses the same name as the outer childrenList but a different element type, so
             * getChildrenList returns a different type at each level.
             */
            private List<ChildrenArrayDTO> childrenList;

            public List<ChildrenArrayDTO> getChildrenList() {
                return childrenList;
            }

            public void setChildrenList(List<ChildrenArrayDTO> childrenList) {
                this.childrenList = childrenList;
            }

            public static class ChildrenArrayDTO {

                private String title;
                /**
                 * The leaf id is a string, unlike the int ids elsewhere in this package, so
                 * compare it with equals, not ==.
                 */
                private String id;
                private String picUrl;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }
            }
        }
    }
}
