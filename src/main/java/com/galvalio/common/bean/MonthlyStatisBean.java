/*
 * Holds a reply envelope of a success flag, a code and a message whose result groups three
 * statistics objects: an overall one, a paid one and an unpaid one. Each pairs a double money
 * figure with an integer count in a field spelled amout, and the paid and unpaid objects also
 * carry a title. The unpaid type extends the paid type without adding members, so both expose the
 * same three accessors. All members are plain fields with getters and setters and no checks.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/recycle-server/api/recycle/order/monthlyStatisticsRes.
 */
public class MonthlyStatisBean {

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
         * Each of the three objects is set independently, so any one can be null while the others
         * are present.
         */
        private MoneyStatisticsDTO moneyStatistics;
        private PayMoneyStatisticsDTO payMoneyStatistics;
        private UnpayMoneyStatisticsDTO unpayMoneyStatistics;

        public MoneyStatisticsDTO getMoneyStatistics() {
            return moneyStatistics;
        }

        public void setMoneyStatistics(MoneyStatisticsDTO moneyStatistics) {
            this.moneyStatistics = moneyStatistics;
        }

        public PayMoneyStatisticsDTO getPayMoneyStatistics() {
            return payMoneyStatistics;
        }

        public void setPayMoneyStatistics(PayMoneyStatisticsDTO payMoneyStatistics) {
            this.payMoneyStatistics = payMoneyStatistics;
        }

        public UnpayMoneyStatisticsDTO getUnpayMoneyStatistics() {
            return unpayMoneyStatistics;
        }

        public void setUnpayMoneyStatistics(UnpayMoneyStatisticsDTO unpayMoneyStatistics) {
            this.unpayMoneyStatistics = unpayMoneyStatistics;
        }

        /**
         * Has no title, unlike the paid and unpaid types. It also shares no supertype with them,
         * so code cannot handle all three through one type.
         */
        public static class MoneyStatisticsDTO {

            private double money;
            /**
             * The accessors keep the same spelling: getAmout and setAmout.
             */
            private int amout;

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getAmout() {
                return amout;
            }

            public void setAmout(int amout) {
                this.amout = amout;
            }
        }

        public static class PayMoneyStatisticsDTO {

            private String title;
            private double money;
            private int amout;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getAmout() {
                return amout;
            }

            public void setAmout(int amout) {
                this.amout = amout;
            }
        }

        /**
         * Inherits title, money and amout and their accessors unchanged, so an unpaid object can
         * be passed wherever a paid one is expected.
         */
        public static class UnpayMoneyStatisticsDTO extends PayMoneyStatisticsDTO {
        }
    }
}
