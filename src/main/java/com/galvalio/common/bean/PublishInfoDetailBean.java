/*
 * Holds a reply envelope whose result describes one listed item through a ResultDTO. That record
 * nests two small static types: UserImgFeignResVODTO with an avatar URL and nickname, and
 * CateResDTO with a category name. Every accessor only reads or writes its own field, so the
 * nested objects stay null until the caller sets them and the int fields stay 0.
 */
package com.galvalio.common.bean;

/**
 * Reply of POST hmkj/trade-user/openapi/tradeSpu/getTradeSpuDetail/{id}.
 */
public class PublishInfoDetailBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null until set; callers must check it before walking down to the nested records.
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
         * Null when not set, so reading the avatar or nickname needs a check on this field first.
         */
        private UserImgFeignResVODTO userImgFeignResVO;
        /**
         * Kept as raw text; nothing here parses or checks its format.
         */
        private String createTime;
        /**
         * Two separate int prices; neither is derived from the other in this class, and both read
         * 0 when unset.
         */
        private int releasePrice;
        private int releaseGoldPrice;
        private String description;
        /**
         * One String, not a list; this class does not split it into several images.
         */
        private String images;
        /**
         * Null when not set; cateId below is a separate int and is not checked against this
         * object.
         */
        private CateResDTO cateRes;
        private String name;
        /**
         * Stock, delivery and status are bare ints with no range checks, so negative or unknown
         * values pass through as given.
         */
        private int stock;
        private int delivery;
        private int status;
        private int cateId;

        public UserImgFeignResVODTO getUserImgFeignResVO() {
            return userImgFeignResVO;
        }

        public void setUserImgFeignResVO(UserImgFeignResVODTO userImgFeignResVO) {
            this.userImgFeignResVO = userImgFeignResVO;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getReleasePrice() {
            return releasePrice;
        }

        public void setReleasePrice(int releasePrice) {
            this.releasePrice = releasePrice;
        }

        public int getReleaseGoldPrice() {
            return releaseGoldPrice;
        }

        public void setReleaseGoldPrice(int releaseGoldPrice) {
            this.releaseGoldPrice = releaseGoldPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public CateResDTO getCateRes() {
            return cateRes;
        }

        public void setCateRes(CateResDTO cateRes) {
            this.cateRes = cateRes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getDelivery() {
            return delivery;
        }

        public void setDelivery(int delivery) {
            this.delivery = delivery;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCateId() {
            return cateId;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        /**
         * Static, so it can be made without a ResultDTO instance; both fields are null until set.
         */
        public static class UserImgFeignResVODTO {

            private String avatarUrl;
            private String nickname;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * Holds only a name; its getter returns null until setName runs.
         */
        public static class CateResDTO {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
