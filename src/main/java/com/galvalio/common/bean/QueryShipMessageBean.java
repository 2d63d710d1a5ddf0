/*
 * Holds a reply envelope whose result is a list of ResultDTO entries, each with its own list of
 * trace points. Every trace point carries a city, a time and a description, all as text. Each
 * accessor only reads or writes a field, so both lists are null until set.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/trade-user/transport/queryShipMessage.
 */
public class QueryShipMessageBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until set; an empty list and a missing list are different states here.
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
         * Entries keep the order of the list given to the setter; nothing here sorts them by time.
         */
        private List<FullTraceDetailDTO> fullTraceDetail;

        public List<FullTraceDetailDTO> getFullTraceDetail() {
            return fullTraceDetail;
        }

        public void setFullTraceDetail(List<FullTraceDetailDTO> fullTraceDetail) {
            this.fullTraceDetail = fullTraceDetail;
        }

        public static class FullTraceDetailDTO {

            private String city;
            /**
             * Kept as raw text, not parsed into a date or time type.
             */
            private String time;
            private String desc;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
