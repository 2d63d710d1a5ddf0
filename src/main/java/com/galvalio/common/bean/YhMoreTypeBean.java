/*
 * Models a page of item summaries: success, code and message wrap a result whose list holds one
 * ListDTO per item, each with its owner's avatar and nickname. Readers walk result, then list,
 * then each entry; any of these can be null when the reply leaves it out. The classes store values
 * only and compute nothing.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/trade-user/openapi/tradeSpu/queryTradeSpuPage, POST hmkj/trade-user/openapi/tradeSpu/queryTradeSpuPage.
 */
public class YhMoreTypeBean {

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
         * This class models no page number or total, so a caller paging through results keeps its
         * own position and decides when to stop, for example when a page comes back empty.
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
             * id and userId are int, so an id above 2147483647 in the reply could not be held.
             */
            private int id;
            private int userId;
            private String spuImg;
            private String name;
            /**
             * stock, price, releaseGoldPrice and delivery all read 0 when absent; a summary with
             * stock 0 and one with no stock key look identical.
             */
            private int stock;
            private int price;
            private UserImgFeignResVODTO userImgFeignResVO;
            private int releaseGoldPrice;
            /**
             * delivery is stored as a bare int; this class gives its values no meaning.
             */
            private int delivery;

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

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public UserImgFeignResVODTO getUserImgFeignResVO() {
                return userImgFeignResVO;
            }

            public void setUserImgFeignResVO(UserImgFeignResVODTO userImgFeignResVO) {
                this.userImgFeignResVO = userImgFeignResVO;
            }

            public int getReleaseGoldPrice() {
                return releaseGoldPrice;
            }

            public void setReleaseGoldPrice(int releaseGoldPrice) {
                this.releaseGoldPrice = releaseGoldPrice;
            }

            public int getDelivery() {
                return delivery;
            }

            public void setDelivery(int delivery) {
                this.delivery = delivery;
            }

            /**
             * Carries only avatarUrl and nickname, a narrower shape than the owner type inside
             * YhDetailInfoBean, which adds phone; the two are distinct types.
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
        }
    }
}
