/*
 * Holds one product's detail reply: a status envelope around a ResultDTO that gathers images, a
 * title, two int prices, a favorite flag, shop info, detail text and three lists (specification
 * groups with selectable options, SKUs, and attribute pairs). ResultDTO and each type nested in it
 * implement Serializable while the outer bean does not, so the ResultDTO, not the whole reply, is
 * the part that can go through Java serialization. Every accessor stores or returns values as
 * given, with no validation or copying.
 */
package com.galvalio.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of POST huanmakj/product/getProduct.
 */
public class ShopInfoBean {

    /**
     * Reads false until set.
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

    /**
     * Serialization of this object works only while the lists placed in it are serializable
     * implementations, since Java serialization writes each referenced object.
     */
    public static class ResultDTO implements Serializable {

        private List<SpecificationListDTO> specificationList;
        private List<SkuListDTO> skuList;
        private List<AttributeListDTO> attributeList;
        /**
         * img holds one image while imgList below holds several; the two are stored independently
         * and nothing here keeps them in step.
         */
        private String img;
        private String title;
        /**
         * Two int prices with no scale stored here; both read 0 when missing.
         */
        private int vipPrice;
        private int money;
        private List<String> imgList;
        /**
         * A primitive, so a reply without it reads as not favorite.
         */
        private boolean favorite;
        private ShopInfoDTO shopInfo;
        private String detail;

        public List<SpecificationListDTO> getSpecificationList() {
            return specificationList;
        }

        public void setSpecificationList(List<SpecificationListDTO> specificationList) {
            this.specificationList = specificationList;
        }

        public List<SkuListDTO> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListDTO> skuList) {
            this.skuList = skuList;
        }

        public List<AttributeListDTO> getAttributeList() {
            return attributeList;
        }

        public void setAttributeList(List<AttributeListDTO> attributeList) {
            this.attributeList = attributeList;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(int vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public ShopInfoDTO getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoDTO shopInfo) {
            this.shopInfo = shopInfo;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * One name-value pair of the product's attribute table; both strings may be null.
         */
        public static class AttributeListDTO implements Serializable {

            private String attribute;
            private String value;

            public String getAttribute() {
                return attribute;
            }

            public void setAttribute(String attribute) {
                this.attribute = attribute;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * A titled group of choices; the group's title is a separate field from the product's own
         * title.
         */
        public static class SpecificationListDTO implements Serializable {

            private List<DataDTO> data;
            private String title;

            public List<DataDTO> getData() {
                return data;
            }

            public void setData(List<DataDTO> data) {
                this.data = data;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One choice inside a group: label text, an image and a select flag.
             */
            public static class DataDTO implements Serializable {

                private String message;
                /**
                 * Has a setter like every field, so a caller can change it in place on this
                 * object; it reads false when absent.
                 */
                private boolean select;
                private String img;

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }

        /**
         * Two ids per SKU entry, skuId and id, stored separately; nothing here links them to the
         * specification choices.
         */
        public static class SkuListDTO implements Serializable {

            private int skuId;
            private int id;

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Same two shop strings as the shop info in ScoreZoneBean, but a separate type that also
         * implements Serializable, so the two are not interchangeable.
         */
        public static class ShopInfoDTO implements Serializable {

            private String shopLogo;
            private String shopName;

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }
    }
}
