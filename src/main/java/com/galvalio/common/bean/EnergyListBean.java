/*
 * Holds the list of points not yet expired: the success, code and message fields, a ResultDTO and
 * a list of ListDTO rows, each with an int id, a task name and a taskValue kept as a string.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/member/energy/selectNotExpirePointList.
 */
public class EnergyListBean {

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

        /**
         * Null until set; getList returns the same list object, so changes made through it show in
         * this bean.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            /**
             * A string, unlike the int amount in the flow rows, so a caller that wants a number
             * must parse it and handle non-numeric text.
             */
            private String taskValue;
            /**
             * Row id, which is 0 when the reply leaves it out.
             */
            private int id;
            private String taskName;

            public String getTaskValue() {
                return taskValue;
            }

            public void setTaskValue(String taskValue) {
                this.taskValue = taskValue;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }
        }
    }
}
