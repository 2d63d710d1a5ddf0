/*
 * Holds a reply whose payload groups task rows into three lists: daily, new and point tasks. Every
 * row uses the DaysTaskDTO fields; NewTaskDTO and PointTaskDTO add nothing and only give each list
 * its own element type. Readers go through getResult, then one of the three list getters, then
 * per-row getters such as getFinishNumber and getDailyTaskNumber.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of GET hmkj/member/energy/selectTask.
 */
public class TaskLilstBean {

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
         * Each of the three lists is null until its setter runs, and they are independent, so
         * filling one leaves the others null.
         */
        private List<DaysTaskDTO> daysTask;
        private List<NewTaskDTO> newTask;
        private List<PointTaskDTO> pointTask;

        public List<DaysTaskDTO> getDaysTask() {
            return daysTask;
        }

        public void setDaysTask(List<DaysTaskDTO> daysTask) {
            this.daysTask = daysTask;
        }

        public List<NewTaskDTO> getNewTask() {
            return newTask;
        }

        public void setNewTask(List<NewTaskDTO> newTask) {
            this.newTask = newTask;
        }

        public List<PointTaskDTO> getPointTask() {
            return pointTask;
        }

        public void setPointTask(List<PointTaskDTO> pointTask) {
            this.pointTask = pointTask;
        }

        /**
         * One task row. The class keeps finishNumber and dailyTaskNumber as separate ints and
         * never compares them, so any relation between them rests on the sender.
         */
        public static class DaysTaskDTO {

            private String taskImg;
            private String name;
            /**
             * Both counts default to 0 when unset. A row with finishNumber 2 and dailyTaskNumber 5
             * holds exactly those two values, and nothing here derives progress from them.
             */
            private int finishNumber;
            private int dailyTaskNumber;
            private String dic;
            /**
             * Defaults to 0 if not set, the same value a real id of 0 would give.
             */
            private int id;
            /**
             * Kept as a string, not a number, so any arithmetic on the reward needs parsing by the
             * reader.
             */
            private String rewardValue;

            public String getTaskImg() {
                return taskImg;
            }

            public void setTaskImg(String taskImg) {
                this.taskImg = taskImg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getFinishNumber() {
                return finishNumber;
            }

            public void setFinishNumber(int finishNumber) {
                this.finishNumber = finishNumber;
            }

            public int getDailyTaskNumber() {
                return dailyTaskNumber;
            }

            public void setDailyTaskNumber(int dailyTaskNumber) {
                this.dailyTaskNumber = dailyTaskNumber;
            }

            public String getDic() {
                return dic;
            }

            public void setDic(String dic) {
                this.dic = dic;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRewardValue() {
                return rewardValue;
            }

            public void setRewardValue(String rewardValue) {
                this.rewardValue = rewardValue;
            }
        }

        /** The same task row as a daily task. */
        public static class PointTaskDTO extends DaysTaskDTO {
        }

        /** The same task row as a daily task. */
        public static class NewTaskDTO extends DaysTaskDTO {
        }
    }
}
