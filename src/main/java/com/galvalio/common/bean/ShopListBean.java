/*
 * Holds a paged list result as plain mutable data. A top-level envelope with a success flag, code,
 * message and trace ID wraps one ResultDTO, which carries page counters in PageDTO and a list of
 * ListDTO items, each of which may hold one nested ShopInfoDTO. Every class is only fields with
 * getters and setters, with no logic, checks or conversions, so callers fill fields through
 * setters or JavaBeans-style tools and read them back through getters. No call order is required,
 * and unset fields keep Java defaults: 0, 0.0, false or null. Setters store the reference they are
 * given, so a list or ShopInfoDTO passed to two beans is the same object in both.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * success and result are set independently, so nothing here ties them together; a reader should
 * null-check the result whatever the flag says.
 */
public class ShopListBean {

    /**
     * Primitive boolean, so a bean that was never set reads false, and an absent value cannot be
     * told apart from an explicit false.
     */
    private boolean success;
    private String code;
    private String message;
    /**
     * Null until setResult is called; getResult hands back that same object, so changes made
     * through it show up in this bean too.
     */
    private ResultDTO result;
    private String traceId;

    /**
     * Uses the is-prefix JavaBeans form for a primitive boolean, which gives the property name
     * success; renaming the method changes the property name that bean-based readers see.
     */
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

    /**
     * Stores the reference as given with no null check; passing null clears the result.
     */
    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Static nested, so it can be created with new ShopListBean.ResultDTO() without an enclosing
     * ShopListBean, through its implicit public no-arg constructor.
     */
    public static class ResultDTO {

        /**
         * Typed as Object, so any value fits; a reader must check the runtime type before casting,
         * or a wrong cast throws ClassCastException.
         */
        private Object header;
        private PageDTO page;
        /**
         * Also Object, with the same cast rule as header; it stays null when unset.
         */
        private Object obj;
        /**
         * Item records for this page; null until set, which differs from an empty list, so code
         * that iterates it needs a null check first.
         */
        private List<ListDTO> list;

        public Object getHeader() {
            return header;
        }

        public void setHeader(Object header) {
            this.header = header;
        }

        public PageDTO getPage() {
            return page;
        }

        public void setPage(PageDTO page) {
            this.page = page;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later adds or removes on that list
         * change what getList returns.
         */
        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Four independent int counters with no derivation or checks between them. For example,
         * setting total to 45 and limit to 10 leaves totalPage at 0 until it is set, because
         * nothing here computes 45 / 10 rounded up to 5.
         */
        public static class PageDTO {

            /**
             * int, so it reads 0 when unset; any code that divides by limit has to guard against
             * that zero.
             */
            private int limit;
            private int total;
            /**
             * No range check, so any int is kept, including values above totalPage or below 1.
             */
            private int currentPage;
            private int totalPage;

            public int getLimit() {
                return limit;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public int getTotalPage() {
                return totalPage;
            }

            /**
             * Stored as given and never recomputed when total or limit change afterwards.
             */
            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }
        }

        /**
         * One item record. The int and String fields read 0 or null when unset, and the many
         * Object fields accept any value and read null when unset. Each accessor copies exactly
         * one field, so no accessor depends on another.
         */
        public static class ListDTO {

            /**
             * 0 when never set, which cannot be told apart from a real id of 0.
             */
            private int id;
            /**
             * int, so only whole numbers fit, and it reads 0 when unset.
             */
            private int money;
            /**
             * Kept as a raw String; no date parsing or format check happens in this class, and
             * gmtCreate is handled the same way.
             */
            private String gmtUpdate;
            private String gmtCreate;
            /**
             * Object, so its shape is whatever the writer stored; readers cast it after checking
             * its type.
             */
            private Object skuList;
            /**
             * originalPrice and costPrice are Object and read null when unset, while price and
             * vipPrice below are int and read 0, so the two groups signal a missing value
             * differently.
             */
            private Object originalPrice;
            private Object costPrice;
            /**
             * int, so a fractional amount cannot be stored here without being converted first.
             */
            private int price;
            private int vipPrice;
            private Object discountVipPrice;
            /**
             * stock is Object and can be null, but sales is a primitive int that always has a
             * value, 0 by default.
             */
            private Object stock;
            private int sales;
            private String title;
            private String img;
            private Object video;
            private Object imgList;
            private Object detail;
            private Object description;
            /**
             * categoryId is a single int, while categoryIds and categoryList are untyped Objects;
             * nothing here keeps them consistent with each other.
             */
            private int categoryId;
            private Object categoryIds;
            private Object categoryList;
            private Object attributeList;
            private Object specificationList;
            private Object completedSkuList;
            private Object appraiseCount;
            private String unit;
            private Object freightTemplateId;
            private Object freightTemplate;
            private Object favorite;
            /**
             * Plain int with no allowed set of values enforced; any value passed to setStatus is
             * stored.
             */
            private int status;
            private Object activityType;
            private Object activityId;
            private Object gmtActivityStart;
            private Object gmtActivityEnd;
            private Object activity;
            /**
             * Same as status: an int that reads 0 when unset and is not range-checked.
             */
            private int commodityType;
            private Object sourceId;
            private Object sourceLink;
            private Object inviteNum;
            private Object channelId;
            private Object isBest;
            private Object isNew;
            /**
             * shopId and shopInfo.id are separate fields, and nothing in this class keeps them
             * equal.
             */
            private int shopId;
            private Object taskStatus;
            private Object downStatus;
            private Object showVip;
            /**
             * The only nested typed object in an item; it is null until set, so chained calls such
             * as getShopInfo().getShopName() need a null check first.
             */
            private ShopInfoDTO shopInfo;
            private Object checkdFlag;
            private String supplierName;
            private Object supplierPhone;
            private Object refId;
            private Object labelList;
            private Object labelTypeList;
            private Object mealId;
            private Object stockEcho;
            private Object productNumEcho;
            /**
             * Object, whatever the DTOS suffix suggests, so a reader must check for a List or
             * another type before use.
             */
            private Object spuSelectionLabelDTOS;
            private Object beginTime;
            private Object endTime;
            private Object forntPrice;
            private Object queenPrice;
            private Object isReserve;
            private Object sort;
            private Object heftNum;
            private Object debrisUnit;
            private Object debrisType;
            private Object debrisName;
            /**
             * int that reads 0 when unset; unlike most neighbouring fields it can never be null.
             */
            private int billingTypes;
            private Object mostDiscountedTitle;
            private Object activityInventory;
            private Object salesSchedule;
            private Object virtualSales;
            private Object seckillGoldPrice;
            private Object bothElevenGoldPrice;
            private Object seckillCashPrice;
            private Object bothElevenCashPrice;
            /**
             * The last of the Object-typed price fields; like the seckill and bothEleven ones
             * above it, it reads null when unset and is not converted.
             */
            private Object descriptionPrice;

            /**
             * The getter and setter order differs from the field order, which has no effect on
             * behaviour because each accessor names its field directly.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGmtUpdate() {
                return gmtUpdate;
            }

            public void setGmtUpdate(String gmtUpdate) {
                this.gmtUpdate = gmtUpdate;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public Object getSkuList() {
                return skuList;
            }

            /**
             * Like every setter in this class, it stores the argument unchecked, so null clears
             * the field.
             */
            public void setSkuList(Object skuList) {
                this.skuList = skuList;
            }

            public Object getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(Object originalPrice) {
                this.originalPrice = originalPrice;
            }

            public Object getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(Object costPrice) {
                this.costPrice = costPrice;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(int vipPrice) {
                this.vipPrice = vipPrice;
            }

            public Object getDiscountVipPrice() {
                return discountVipPrice;
            }

            public void setDiscountVipPrice(Object discountVipPrice) {
                this.discountVipPrice = discountVipPrice;
            }

            public Object getStock() {
                return stock;
            }

            public void setStock(Object stock) {
                this.stock = stock;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public Object getVideo() {
                return video;
            }

            public void setVideo(Object video) {
                this.video = video;
            }

            public Object getImgList() {
                return imgList;
            }

            public void setImgList(Object imgList) {
                this.imgList = imgList;
            }

            public Object getDetail() {
                return detail;
            }

            public void setDetail(Object detail) {
                this.detail = detail;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public Object getCategoryIds() {
                return categoryIds;
            }

            public void setCategoryIds(Object categoryIds) {
                this.categoryIds = categoryIds;
            }

            public Object getCategoryList() {
                return categoryList;
            }

            public void setCategoryList(Object categoryList) {
                this.categoryList = categoryList;
            }

            public Object getAttributeList() {
                return attributeList;
            }

            public void setAttributeList(Object attributeList) {
                this.attributeList = attributeList;
            }

            public Object getSpecificationList() {
                return specificationList;
            }

            public void setSpecificationList(Object specificationList) {
                this.specificationList = specificationList;
            }

            public Object getCompletedSkuList() {
                return completedSkuList;
            }

            public void setCompletedSkuList(Object completedSkuList) {
                this.completedSkuList = completedSkuList;
            }

            public Object getAppraiseCount() {
                return appraiseCount;
            }

            public void setAppraiseCount(Object appraiseCount) {
                this.appraiseCount = appraiseCount;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public Object getFreightTemplateId() {
                return freightTemplateId;
            }

            public void setFreightTemplateId(Object freightTemplateId) {
                this.freightTemplateId = freightTemplateId;
            }

            public Object getFreightTemplate() {
                return freightTemplate;
            }

            public void setFreightTemplate(Object freightTemplate) {
                this.freightTemplate = freightTemplate;
            }

            public Object getFavorite() {
                return favorite;
            }

            public void setFavorite(Object favorite) {
                this.favorite = favorite;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Object getActivityType() {
                return activityType;
            }

            public void setActivityType(Object activityType) {
                this.activityType = activityType;
            }

            public Object getActivityId() {
                return activityId;
            }

            public void setActivityId(Object activityId) {
                this.activityId = activityId;
            }

            public Object getGmtActivityStart() {
                return gmtActivityStart;
            }

            public void setGmtActivityStart(Object gmtActivityStart) {
                this.gmtActivityStart = gmtActivityStart;
            }

            public Object getGmtActivityEnd() {
                return gmtActivityEnd;
            }

            public void setGmtActivityEnd(Object gmtActivityEnd) {
                this.gmtActivityEnd = gmtActivityEnd;
            }

            public Object getActivity() {
                return activity;
            }

            public void setActivity(Object activity) {
                this.activity = activity;
            }

            public int getCommodityType() {
                return commodityType;
            }

            public void setCommodityType(int commodityType) {
                this.commodityType = commodityType;
            }

            public Object getSourceId() {
                return sourceId;
            }

            public void setSourceId(Object sourceId) {
                this.sourceId = sourceId;
            }

            public Object getSourceLink() {
                return sourceLink;
            }

            public void setSourceLink(Object sourceLink) {
                this.sourceLink = sourceLink;
            }

            public Object getInviteNum() {
                return inviteNum;
            }

            public void setInviteNum(Object inviteNum) {
                this.inviteNum = inviteNum;
            }

            public Object getChannelId() {
                return channelId;
            }

            public void setChannelId(Object channelId) {
                this.channelId = channelId;
            }

            /**
             * Under JavaBeans naming the property is isBest, not best, because the field is Object
             * rather than boolean and so the plain get prefix is used.
             */
            public Object getIsBest() {
                return isBest;
            }

            public void setIsBest(Object isBest) {
                this.isBest = isBest;
            }

            /**
             * Same naming as getIsBest: the property is isNew.
             */
            public Object getIsNew() {
                return isNew;
            }

            public void setIsNew(Object isNew) {
                this.isNew = isNew;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public Object getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(Object taskStatus) {
                this.taskStatus = taskStatus;
            }

            public Object getDownStatus() {
                return downStatus;
            }

            public void setDownStatus(Object downStatus) {
                this.downStatus = downStatus;
            }

            public Object getShowVip() {
                return showVip;
            }

            public void setShowVip(Object showVip) {
                this.showVip = showVip;
            }

            /**
             * Returns the stored ShopInfoDTO itself, so setters called on the result change this
             * item's shop data.
             */
            public ShopInfoDTO getShopInfo() {
                return shopInfo;
            }

            /**
             * Accepts null, which detaches the shop details while shopId stays unchanged.
             */
            public void setShopInfo(ShopInfoDTO shopInfo) {
                this.shopInfo = shopInfo;
            }

            /**
             * Bean-based readers see the property as checkdFlag, spelled as in these accessor
             * names; renaming the accessors changes that property name.
             */
            public Object getCheckdFlag() {
                return checkdFlag;
            }

            public void setCheckdFlag(Object checkdFlag) {
                this.checkdFlag = checkdFlag;
            }

            /**
             * Object-typed and null when unset, while supplierName next to it is a String.
             */
            public Object getSupplierPhone() {
                return supplierPhone;
            }

            public void setSupplierPhone(Object supplierPhone) {
                this.supplierPhone = supplierPhone;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public Object getRefId() {
                return refId;
            }

            public void setRefId(Object refId) {
                this.refId = refId;
            }

            public Object getLabelList() {
                return labelList;
            }

            public void setLabelList(Object labelList) {
                this.labelList = labelList;
            }

            public Object getLabelTypeList() {
                return labelTypeList;
            }

            public void setLabelTypeList(Object labelTypeList) {
                this.labelTypeList = labelTypeList;
            }

            public Object getMealId() {
                return mealId;
            }

            public void setMealId(Object mealId) {
                this.mealId = mealId;
            }

            public Object getStockEcho() {
                return stockEcho;
            }

            public void setStockEcho(Object stockEcho) {
                this.stockEcho = stockEcho;
            }

            public Object getProductNumEcho() {
                return productNumEcho;
            }

            public void setProductNumEcho(Object productNumEcho) {
                this.productNumEcho = productNumEcho;
            }

            public Object getSpuSelectionLabelDTOS() {
                return spuSelectionLabelDTOS;
            }

            public void setSpuSelectionLabelDTOS(Object spuSelectionLabelDTOS) {
                this.spuSelectionLabelDTOS = spuSelectionLabelDTOS;
            }

            public Object getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(Object beginTime) {
                this.beginTime = beginTime;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getForntPrice() {
                return forntPrice;
            }

            public void setForntPrice(Object forntPrice) {
                this.forntPrice = forntPrice;
            }

            public Object getQueenPrice() {
                return queenPrice;
            }

            public void setQueenPrice(Object queenPrice) {
                this.queenPrice = queenPrice;
            }

            /**
             * isReserve is Object, so a getter named getIsReserve gives the property isReserve,
             * not reserve.
             */
            public Object getIsReserve() {
                return isReserve;
            }

            public void setIsReserve(Object isReserve) {
                this.isReserve = isReserve;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public Object getHeftNum() {
                return heftNum;
            }

            public void setHeftNum(Object heftNum) {
                this.heftNum = heftNum;
            }

            public Object getDebrisUnit() {
                return debrisUnit;
            }

            public void setDebrisUnit(Object debrisUnit) {
                this.debrisUnit = debrisUnit;
            }

            public Object getDebrisType() {
                return debrisType;
            }

            public void setDebrisType(Object debrisType) {
                this.debrisType = debrisType;
            }

            public Object getDebrisName() {
                return debrisName;
            }

            public void setDebrisName(Object debrisName) {
                this.debrisName = debrisName;
            }

            public int getBillingTypes() {
                return billingTypes;
            }

            public void setBillingTypes(int billingTypes) {
                this.billingTypes = billingTypes;
            }

            public Object getMostDiscountedTitle() {
                return mostDiscountedTitle;
            }

            public void setMostDiscountedTitle(Object mostDiscountedTitle) {
                this.mostDiscountedTitle = mostDiscountedTitle;
            }

            public Object getActivityInventory() {
                return activityInventory;
            }

            public void setActivityInventory(Object activityInventory) {
                this.activityInventory = activityInventory;
            }

            public Object getSalesSchedule() {
                return salesSchedule;
            }

            public void setSalesSchedule(Object salesSchedule) {
                this.salesSchedule = salesSchedule;
            }

            public Object getVirtualSales() {
                return virtualSales;
            }

            public void setVirtualSales(Object virtualSales) {
                this.virtualSales = virtualSales;
            }

            public Object getSeckillGoldPrice() {
                return seckillGoldPrice;
            }

            public void setSeckillGoldPrice(Object seckillGoldPrice) {
                this.seckillGoldPrice = seckillGoldPrice;
            }

            public Object getBothElevenGoldPrice() {
                return bothElevenGoldPrice;
            }

            public void setBothElevenGoldPrice(Object bothElevenGoldPrice) {
                this.bothElevenGoldPrice = bothElevenGoldPrice;
            }

            public Object getSeckillCashPrice() {
                return seckillCashPrice;
            }

            public void setSeckillCashPrice(Object seckillCashPrice) {
                this.seckillCashPrice = seckillCashPrice;
            }

            public Object getBothElevenCashPrice() {
                return bothElevenCashPrice;
            }

            public void setBothElevenCashPrice(Object bothElevenCashPrice) {
                this.bothElevenCashPrice = bothElevenCashPrice;
            }

            public Object getDescriptionPrice() {
                return descriptionPrice;
            }

            public void setDescriptionPrice(Object descriptionPrice) {
                this.descriptionPrice = descriptionPrice;
            }

            /**
             * Static nested, so it can be built on its own without ListDTO or ShopListBean
             * instances. All of its fields are primitives or Strings, so it has no further
             * nesting.
             */
            public static class ShopInfoDTO {

                /**
                 * The shop's own id, separate from both ListDTO.id and ListDTO.shopId.
                 */
                private int id;
                private String shopName;
                private String shopLogo;
                private int shopType;
                private String shopTypeName;
                /**
                 * int with no allowed values enforced; it reads 0 when unset.
                 */
                private int shopStatus;
                /**
                 * A raw String; nothing here parses it as a date.
                 */
                private String registerTime;
                /**
                 * double, so it keeps fractional values, and it reads 0.0 when unset.
                 */
                private double rating;
                /**
                 * int count that reads 0 when unset; there is no check against negative values.
                 */
                private int fans;
                /**
                 * Primitive boolean, so it reads false when unset and can never be null.
                 */
                private boolean follow;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getShopLogo() {
                    return shopLogo;
                }

                public void setShopLogo(String shopLogo) {
                    this.shopLogo = shopLogo;
                }

                public int getShopType() {
                    return shopType;
                }

                public void setShopType(int shopType) {
                    this.shopType = shopType;
                }

                public String getShopTypeName() {
                    return shopTypeName;
                }

                public void setShopTypeName(String shopTypeName) {
                    this.shopTypeName = shopTypeName;
                }

                public int getShopStatus() {
                    return shopStatus;
                }

                public void setShopStatus(int shopStatus) {
                    this.shopStatus = shopStatus;
                }

                public String getRegisterTime() {
                    return registerTime;
                }

                public void setRegisterTime(String registerTime) {
                    this.registerTime = registerTime;
                }

                public double getRating() {
                    return rating;
                }

                public void setRating(double rating) {
                    this.rating = rating;
                }

                public int getFans() {
                    return fans;
                }

                public void setFans(int fans) {
                    this.fans = fans;
                }

                /**
                 * Uses the is-prefix form for a primitive boolean, which gives the property name
                 * follow.
                 */
                public boolean isFollow() {
                    return follow;
                }

                /**
                 * Stores the flag as given; no other field changes with it, so fans is not
                 * adjusted when follow changes.
                 */
                public void setFollow(boolean follow) {
                    this.follow = follow;
                }
            }
        }
    }
}
