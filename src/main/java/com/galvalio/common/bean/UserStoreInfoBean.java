/*
 * Holds a personal store page reply: status fields, then a ResultDTO with profile fields about the
 * owner and a list of ListDTO item rows. Readers go through getResult, then either the profile
 * getters or getList for the items. All fields are plain storage with no checks or derived values.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/trade-user/tradeSpu/getPersonalInfo.
 */
public class UserStoreInfoBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult runs; check it before reading profile or item fields.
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
         * Null until setList runs. Each ListDTO row is one item with its own userId, independent
         * of the profile fields beside it.
         */
        private List<ListDTO> list;
        private String nickname;
        /**
         * This count is a string while fansNumber is an int, so the two need different handling.
         * For example, a comment count must be parsed before adding to it.
         */
        private String commentNumber;
        private int fansNumber;
        private String avatarUrl;
        private String introduce;
        /**
         * Defaults to false. Its getter is isIsOwn because the field name already starts with is.
         */
        private boolean isOwn;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(String commentNumber) {
            this.commentNumber = commentNumber;
        }

        public int getFansNumber() {
            return fansNumber;
        }

        public void setFansNumber(int fansNumber) {
            this.fansNumber = fansNumber;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public boolean isIsOwn() {
            return isOwn;
        }

        public void setIsOwn(boolean isOwn) {
            this.isOwn = isOwn;
        }

        public static class ListDTO {

            private int id;
            /**
             * Stored per row, so rows in one list can carry different userId values; nothing
             * checks them against each other.
             */
            private int userId;
            private String spuImg;
            private String name;
            /**
             * price and goldPrice are separate ints defaulting to 0. Neither is computed from the
             * other, so a row may set one and leave the other at 0.
             */
            private int price;
            private int goldPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getSpuImg() {
                return spuImg;
            }

            public void setSpuImg(String spuImg) {
                this.spuImg = spuImg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getGoldPrice() {
                return goldPrice;
            }

            public void setGoldPrice(int goldPrice) {
                this.goldPrice = goldPrice;
            }
        }
    }
}
