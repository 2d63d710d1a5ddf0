/*
 * Models the reply for one tradable item: success, code and message wrap a result with the item's
 * header fields, the list of its purchasable variants and the posting user. A screen reads result
 * for the header and walks skuList for the choices. Only SkuListDTO is Serializable, so a single
 * variant can be handed on through Java serialization while the enclosing objects cannot. No class
 * here computes anything; every figure is stored as the reply gives it.
 */
package com.galvalio.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of POST hmkj/trade-user/openapi/tradeSpu/getTradeSpuDetail/{id}.
 */
public class YhDetailInfoBean {

    /**
     * Primitive boolean: false both when the reply says so and when the key is absent.
     */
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

        private String spuImg;
        private String name;
        private String description;
        /**
         * images is one String, not a list, so any splitting into several images happens in the
         * code that reads it.
         */
        private String images;
        /**
         * Stays null when never set, so check it before iterating.
         */
        private List<SkuListDTO> skuList;
        private UserImgFeignResVODTO userImgFeignResVO;
        /**
         * createTime is kept as raw text; no date parsing or time zone handling happens here.
         */
        private String createTime;
        /**
         * int amounts read 0 when absent, so a free item and a missing price can't be told apart,
         * and a fractional number can't be held in an int.
         */
        private int price;
        private int releaseGoldPrice;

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

        public List<SkuListDTO> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListDTO> skuList) {
            this.skuList = skuList;
        }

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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getReleaseGoldPrice() {
            return releaseGoldPrice;
        }

        public void setReleaseGoldPrice(int releaseGoldPrice) {
            this.releaseGoldPrice = releaseGoldPrice;
        }

        /**
         * Holds only String, int and boolean fields, so an instance can be written whole by Java
         * serialization; with no explicit serialVersionUID, adding or removing a field changes the
         * default id and older serialized forms stop reading.
         */
        public static class SkuListDTO implements Serializable {

            private String skuName;
            private int price;
            private int goldPrice;
            private int releaseGoldPrice;
            /**
             * select is a plain flag with no rule tying it to other SKUs; nothing here stops
             * several entries from being selected at once, and its getter is getSelect rather than
             * isSelect.
             */
            private boolean select;
            /**
             * stock is a signed int, so nothing here keeps it from going negative; absent means 0.
             */
            private int stock;
            /**
             * Variant id as an int, unlike YhTopTypeBean, which keeps its category id as a String.
             */
            private int id;
            private int feeMoney;
            private int saleLevel;
            private int releasePrice;
            private int delivery;

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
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

            public int getReleaseGoldPrice() {
                return releaseGoldPrice;
            }

            public void setReleaseGoldPrice(int releaseGoldPrice) {
                this.releaseGoldPrice = releaseGoldPrice;
            }

            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFeeMoney() {
                return feeMoney;
            }

            public void setFeeMoney(int feeMoney) {
                this.feeMoney = feeMoney;
            }

            public int getSaleLevel() {
                return saleLevel;
            }

            public void setSaleLevel(int saleLevel) {
                this.saleLevel = saleLevel;
            }

            public int getReleasePrice() {
                return releasePrice;
            }

            public void setReleasePrice(int releasePrice) {
                this.releasePrice = releasePrice;
            }

            public int getDelivery() {
                return delivery;
            }

            public void setDelivery(int delivery) {
                this.delivery = delivery;
            }
        }

        /**
         * Separate from the class of the same simple name in YhMoreTypeBean: this one also carries
         * phone, and neither type can be assigned to the other.
         */
        public static class UserImgFeignResVODTO {

            private String avatarUrl;
            private String nickname;
            /**
             * Held as a String, so leading zeros and a leading plus sign survive.
             */
            private String phone;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
