/*
 * Mutable holder for a sign-in summary. An envelope with a success flag, code, message and traceId
 * wraps a ResultDTO, whose counters and date text sit beside a list of SignInListDTO entries. Each
 * class is filled through plain setters and read through getters, with no checks or derived
 * values.
 */
package com.galvalio.common.bean;

import java.util.List;

public class SignListBean {

    private boolean success;
    private String code;
    private String message;
    private ResultDTO result;
    /**
     * Null until set, and kept as plain text with no format check.
     */
    private String traceId;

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

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public static class ResultDTO {

        /**
         * circulateDays and signInDays are separate ints; nothing here checks either against the
         * size of signInList, so a signInDays of 3 alongside a seven-entry list is stored as
         * given.
         */
        private int circulateDays;
        private int signInDays;
        /**
         * Kept as a String and never parsed, so it must be compared as text or parsed where it is
         * used.
         */
        private String lastSignInDate;
        /**
         * An int flag rather than a boolean, so values other than 0 and 1 are stored without
         * complaint.
         */
        private int todayIsSignIn;
        /**
         * Null until set; the setter keeps the caller's list reference and the getter returns it
         * without copying.
         */
        private List<SignInListDTO> signInList;

        public int getCirculateDays() {
            return circulateDays;
        }

        public void setCirculateDays(int circulateDays) {
            this.circulateDays = circulateDays;
        }

        public int getSignInDays() {
            return signInDays;
        }

        public void setSignInDays(int signInDays) {
            this.signInDays = signInDays;
        }

        public String getLastSignInDate() {
            return lastSignInDate;
        }

        public void setLastSignInDate(String lastSignInDate) {
            this.lastSignInDate = lastSignInDate;
        }

        public int getTodayIsSignIn() {
            return todayIsSignIn;
        }

        public void setTodayIsSignIn(int todayIsSignIn) {
            this.todayIsSignIn = todayIsSignIn;
        }

        public List<SignInListDTO> getSignInList() {
            return signInList;
        }

        public void setSignInList(List<SignInListDTO> signInList) {
            this.signInList = signInList;
        }

        public static class SignInListDTO {

            private int days;
            private String signInDate;
            /**
             * An int, like todayIsSignIn; the class does not cross-check it against signInTime or
             * signInDate.
             */
            private int isSignIn;
            private Object signInTime;
            /**
             * An int that defaults to 0 for entries where it was never set; no total is summed
             * here.
             */
            private int energy;

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public String getSignInDate() {
                return signInDate;
            }

            public void setSignInDate(String signInDate) {
                this.signInDate = signInDate;
            }

            public int getIsSignIn() {
                return isSignIn;
            }

            public void setIsSignIn(int isSignIn) {
                this.isSignIn = isSignIn;
            }

            public Object getSignInTime() {
                return signInTime;
            }

            public void setSignInTime(Object signInTime) {
                this.signInTime = signInTime;
            }

            public int getEnergy() {
                return energy;
            }

            public void setEnergy(int energy) {
                this.energy = energy;
            }
        }
    }
}
