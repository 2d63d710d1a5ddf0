/*
 * Carries a list of product cards behind a status envelope, reached through two nested result
 * levels: the outer ResultDTO holds a ResultDTOS, which holds the list of ListDTO entries, each
 * with an optional ShopInfoDTO. Nothing is computed here; every getter returns the stored value or
 * reference as is. A caller walks getResult().getResult().getList() and must check each step,
 * since any object field is null until its setter runs.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/mall/openapi/product/getCommendShopList.
 */
public class ScoreZoneBean {

    /**
     * A primitive, so it reads false when never set, the same as an explicit failure.
     */
    private boolean success;
    private String code;
    private String message;
    /**
     * Top of the chain; while it is null, the walk down to the list cannot start.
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

    /**
     * First of two result wrappers; its only content is the inner ResultDTOS, so an empty
     * ResultDTO yields a null list two steps down.
     */
    public static class ResultDTO {

        private ResultDTOS result;

        public ResultDTOS getResult() {
            return result;
        }

        public void setResult(ResultDTOS result) {
            this.result = result;
        }

        /**
         * Holds the product list itself, kept as the same reference that was set, so edits made
         * through getList change this object.
         */
        public static class ResultDTOS {

            private List<ListDTO> list;

            /**
             * Returns the stored list, not a copy; it is null when never set and may be empty, so
             * loops over it check both cases.
             */
            public List<ListDTO> getList() {
                return list;
            }

            public void setList(List<ListDTO> list) {
                this.list = list;
            }

            public static class ListDTO {

                /**
                 * A numeric code kept as a raw int; it defaults to 0 when absent, which can't be
                 * told apart from a sent 0.
                 */
                private int billingTypes;
                private int categoryId;
                private int id;
                private String mostDiscountedTitle;
                /**
                 * descriptionPrice is text, while vipPrice and money below are ints, so the three
                 * are read separately and never converted into one another here.
                 */
                private String descriptionPrice;
                private String img;
                private String title;
                /**
                 * Both prices are plain ints with no scale or currency stored in this class; a
                 * missing value reads as 0.
                 */
                private int vipPrice;
                private int money;
                private int sales;
                /**
                 * Nested shop details for the card; null when not set, so reading the shop name
                 * needs a null check first.
                 */
                private ShopInfoDTO shopInfo;

                public int getBillingTypes() {
                    return billingTypes;
                }

                public void setBillingTypes(int billingTypes) {
                    this.billingTypes = billingTypes;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getMostDiscountedTitle() {
                    return mostDiscountedTitle;
                }

                public void setMostDiscountedTitle(String mostDiscountedTitle) {
                    this.mostDiscountedTitle = mostDiscountedTitle;
                }

                public String getDescriptionPrice() {
                    return descriptionPrice;
                }

                public void setDescriptionPrice(String descriptionPrice) {
                    this.descriptionPrice = descriptionPrice;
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

                public int getSales() {
                    return sales;
                }

                public void setSales(int sales) {
                    this.sales = sales;
                }

                public ShopInfoDTO getShopInfo() {
                    return shopInfo;
                }

                public void setShopInfo(ShopInfoDTO shopInfo) {
                    this.shopInfo = shopInfo;
                }

                /**
                 * Two strings for the shop; either one can be null independently of the other.
                 */
                public static class ShopInfoDTO {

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
    }
}
