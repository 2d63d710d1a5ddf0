/*
 * Holds a comment list reply in three nested layers: the outer status fields, a ResultDTO holding
 * the list, and ListDTO rows that each carry their own list of ReplyListDTO replies. Readers walk
 * getResult, then getList, then each row's getReplyList. Every level is a plain field, set and
 * read without checks.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/trade-user/buyer/aappraise/getUserAppraiseList, POST hmkj/trade-user/seller/aappraise/getUserAppraiseList.
 */
public class UserStoreCommentListBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult runs, so the walk down to the rows must check it first.
     */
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
         * Null until setList runs. Iterating a null list throws NullPointerException, while an
         * empty one just yields no rows.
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
             * An int flag defaulting to 0 when unset; the class never reads it to filter rows.
             */
            private int isShow;
            private int id;
            /**
             * Each row holds its own reply list, which is null when the row has none set. Replies
             * keep only content and gmtUpdate, without an id or score.
             */
            private List<ReplyListDTO> replyList;
            private String avatarUrl;
            private String content;
            /**
             * Kept as raw text; nothing here parses it or orders rows by it.
             */
            private String gmtUpdate;
            /**
             * A plain int with default 0 and no range check, so any int stored is returned as is.
             */
            private int score;

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<ReplyListDTO> getReplyList() {
                return replyList;
            }

            public void setReplyList(List<ReplyListDTO> replyList) {
                this.replyList = replyList;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getGmtUpdate() {
                return gmtUpdate;
            }

            public void setGmtUpdate(String gmtUpdate) {
                this.gmtUpdate = gmtUpdate;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public static class ReplyListDTO {

                private String content;
                private String gmtUpdate;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getGmtUpdate() {
                    return gmtUpdate;
                }

                public void setGmtUpdate(String gmtUpdate) {
                    this.gmtUpdate = gmtUpdate;
                }
            }
        }
    }
}
