/*
 * Holds a reply envelope of a success flag, a code and a message whose result object wraps a list
 * of records. Each record carries two text identifiers, a creation time kept as text, and two
 * integer values for pay status and rate. All members are plain fields with getters and setters,
 * no validation, and Java defaults when unset.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/live-server/livingCosts/queryLivingList.
 */
public class LivePayRecordBean {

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
         * Null until set. Reaching a record takes a null check on result and another on this list.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public static class RecordsDTO {

            /**
             * The id is a String here, not a number, so callers compare it with equals rather than
             * ==.
             */
            private String liveId;
            private String liveAccount;
            private String createTime;
            /**
             * Both values are primitive ints: a missing status or rate reads 0, and no range is
             * enforced.
             */
            private int payStatus;
            private int liveRate;

            public String getLiveId() {
                return liveId;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public String getLiveAccount() {
                return liveAccount;
            }

            public void setLiveAccount(String liveAccount) {
                this.liveAccount = liveAccount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public int getLiveRate() {
                return liveRate;
            }

            public void setLiveRate(int liveRate) {
                this.liveRate = liveRate;
            }
        }
    }
}
