/*
 * Holds a reply envelope of a success flag, a code and a message whose result carries two lists.
 * Classification entries hold one text message. Banner entries hold an image, a remark and an
 * integer flag. Every member is a plain field with a getter and setter and no checks. Only the
 * classification entry implements Serializable, so Java object serialization can write a
 * classification entry but throws on a banner entry or on the reply as a whole.
 */
package com.galvalio.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of POST huanmakj/GroupShop/appIndexData.
 */
public class HomeBean {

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

        private List<ClassificationDTO> classification;
        private List<BannerDTO> banner;

        public List<ClassificationDTO> getClassification() {
            return classification;
        }

        public void setClassification(List<ClassificationDTO> classification) {
            this.classification = classification;
        }

        public List<BannerDTO> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerDTO> banner) {
            this.banner = banner;
        }

        /**
         * Serializable with a single String field, so it serialises with no further work. Adding a
         * field of a non-serializable type would make writing it fail.
         */
        public static class ClassificationDTO implements Serializable {

            private String msg;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }

        public static class BannerDTO {

            private String img;
            private String remark;
            /**
             * An int, not a boolean. Its value is not range-checked here and reads 0 when unset.
             */
            private int nativeFlag;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getNativeFlag() {
                return nativeFlag;
            }

            public void setNativeFlag(int nativeFlag) {
                this.nativeFlag = nativeFlag;
            }
        }
    }
}
