/*
 * Holds a three-level nested result. An outer success flag, code and message wrap a ResultDTO that
 * repeats those three fields and carries a ResultDTOs, which pairs an untyped header with a list
 * of ListDTO item records, each of which may point at a ShopInfoDTO. Every class is a plain
 * mutable holder with private fields and public getter/setter pairs in the JavaBean naming
 * pattern, with no logic, validation or copying. Values go in only through the setters and come
 * back through the getters, usually by walking getResult().getResult().getList(). No call order is
 * required, but each nested reference starts null until set, so a reader must check every level.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Outer level of the nesting. With no constructor declared, Java supplies a public no-argument
 * one, and each field starts at its default: success false, code, message and result null.
 */
public class ClassfiyBean {

    /**
     * A primitive, so a bean whose flag was never set reads false, and that cannot be told apart
     * from an explicit false.
     */
    private boolean success;
    private String code;
    private String message;
    /**
     * Second level. It shares the names code, message and success with this class but is a
     * separate object, so values at the two levels are stored and read independently.
     */
    private ResultDTO result;

    /**
     * A primitive boolean property is read through isSuccess rather than getSuccess, following the
     * JavaBean pattern.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Overwrites only this flag; the nested ResultDTO's own success flag is left unchanged.
     */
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

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean. It is
     * null until setResult is called.
     */
    public ResultDTO getResult() {
        return result;
    }

    /**
     * Accepts null without a check. A later getResult().getResult() chain then throws
     * NullPointerException at the first null level.
     */
    public void setResult(ResultDTO result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created on its own as new ClassfiyBean.ResultDTO() without
     * an outer instance. It is linked to the outer bean only through setResult.
     */
    public static class ResultDTO {

        /**
         * code and message are Strings with no format enforced, and success below is a primitive
         * that starts false like the outer flag.
         */
        private String code;
        private String message;
        /**
         * Third level. Its getter shares the name getResult with the outer class but returns
         * ResultDTOs, so the two calls in a chain yield different types.
         */
        private ResultDTOs result;
        private boolean success;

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

        /**
         * Returns the held ResultDTOs or null; no default object is created on read.
         */
        public ResultDTOs getResult() {
            return result;
        }

        /**
         * Replaces the reference. The previous ResultDTOs, if any, is no longer reachable from
         * this object.
         */
        public void setResult(ResultDTOs result) {
            this.result = result;
        }

        /**
         * Innermost container, holding an untyped header next to a typed list of items. Like the
         * others it is static and usable without enclosing instances.
         */
        public static class ResultDTOs {

            /**
             * Declared as Object, so anything may be stored. Callers must check its runtime type
             * before casting, or a ClassCastException follows.
             */
            private Object header;
            /**
             * Starts null, not empty, so code that loops over getList() must handle null
             * separately from a zero-size list.
             */
            private List<ListDTO> list;

            public Object getHeader() {
                return header;
            }

            /**
             * Accepts any object, including null, with no type check.
             */
            public void setHeader(Object header) {
                this.header = header;
            }

            /**
             * Hands out the same List instance that was set, with no copy, so adding or removing
             * through it changes this holder's contents.
             */
            public List<ListDTO> getList() {
                return list;
            }

            /**
             * Stores the caller's list as is. Later changes the caller makes to that list are
             * visible here, and duplicates or null elements are kept.
             */
            public void setList(List<ListDTO> list) {
                this.list = list;
            }

            /**
             * One item record. It mixes typed fields (int and String) with many Object fields, and
             * only the typed ones have a value form fixed at compile time.
             */
            public static class ListDTO {
                /**
                 * An int id starts at 0 and has no null state, so an item that was never given an
                 * id reports 0.
                 */
                private int id;
                /**
                 * gmtUpdate and gmtCreate are plain Strings. Nothing here parses or checks their
                 * layout, so comparing them gives text order only.
                 */
                private String gmtUpdate;
                private String gmtCreate;
                /**
                 * money, price and vipPrice are ints. They hold whole numbers only and overflow
                 * past 2147483647, and this code does not fix their unit.
                 */
                private int money;
                /**
                 * This field and the other Object-typed price fields below carry no type at
                 * compile time. A reader gets back exactly the object that was set, or null.
                 */
                private Object balancePrice;
                private Object skuList;
                private Object originalPrice;
                private Object costPrice;
                private int price;
                /**
                 * No relation between price and vipPrice is kept: either may be set alone, or be
                 * larger than the other.
                 */
                private int vipPrice;
                private Object discountVipPrice;
                private Object stock;
                /**
                 * sales is an int starting at 0, while virtualSales further down is an Object. The
                 * two are stored separately and never combined here.
                 */
                private int sales;
                /**
                 * title and img are Strings left null until set, with no length or content check
                 * applied.
                 */
                private String title;
                private String img;
                private Object video;
                /**
                 * imgList is an Object while img above is a String, and no link between the two is
                 * kept.
                 */
                private Object imgList;
                private Object detail;
                private Object description;
                /**
                 * A single int category sits next to categoryIds and categoryList, which are
                 * Objects; setting one does not update the others.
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
                 * status, commodityType and billingTypes are ints, and this class does not limit
                 * their values to any range.
                 */
                private int status;
                private Object activityType;
                private Object activityId;
                private Object gmtActivityStart;
                private Object gmtActivityEnd;
                private Object activity;
                private int commodityType;
                private Object sourceId;
                private Object sourceLink;
                private Object inviteNum;
                private Object channelId;
                private Object isBest;
                private Object isNew;
                /**
                 * shopId is stored apart from shopInfo. Nothing here keeps it equal to
                 * shopInfo.getId(), so the two can disagree.
                 */
                private int shopId;
                private Object taskStatus;
                private Object downStatus;
                private Object showVip;
                /**
                 * The one ListDTO field whose type is a class declared in this file. It is null
                 * until setShopInfo runs, so the result of getShopInfo() must be checked before
                 * use.
                 */
                private ShopInfoDTO shopInfo;
                private Object checkdFlag;
                private Object supplierPhone;
                /**
                 * supplierName is a String while supplierPhone above is an Object; both are
                 * independent and unchecked.
                 */
                private String supplierName;
                private Object refId;
                private Object labelList;
                private Object labelTypeList;
                private Object mealId;
                private Object stockEcho;
                private Object productNumEcho;
                private Object spuSelectionLabelDTOS;
                /**
                 * beginTime and endTime are Objects, unlike gmtCreate and gmtUpdate, which are
                 * Strings, so readers cannot rely on one type for time-named fields.
                 */
                private Object beginTime;
                private Object endTime;
                private Object forntPrice;
                private Object queenPrice;
                private Object isReserve;
                /**
                 * sort is an Object, so ordering items by it needs a cast; this class offers no
                 * comparison of its own.
                 */
                private Object sort;
                private Object heftNum;
                private Object debrisUnit;
                private Object debrisType;
                private Object debrisName;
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
                 * descriptionPrice is a String, so it is not tied to the numeric price fields and
                 * may hold any text.
                 */
                private String descriptionPrice;

                /**
                 * Getters in this class return fields directly with no defaulting: an Object
                 * getter yields null when unset, and an int getter yields 0.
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

                /**
                 * The return type is Object, so callers must cast to the type that was actually
                 * stored. If an Integer was set, casting the result to String throws
                 * ClassCastException.
                 */
                public Object getBalancePrice() {
                    return balancePrice;
                }

                public void setBalancePrice(Object balancePrice) {
                    this.balancePrice = balancePrice;
                }

                public Object getSkuList() {
                    return skuList;
                }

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

                /**
                 * Setters copy the given value into the field with no rounding, sign or range
                 * check, so setPrice(-5) stores -5.
                 */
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

                public Object getIsBest() {
                    return isBest;
                }

                public void setIsBest(Object isBest) {
                    this.isBest = isBest;
                }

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
                 * Returns the same ShopInfoDTO instance that was set, so edits through it change
                 * what this item reports.
                 */
                public ShopInfoDTO getShopInfo() {
                    return shopInfo;
                }

                /**
                 * The same ShopInfoDTO may be given to several items. They then share it, and a
                 * change seen from one is seen from all.
                 */
                public void setShopInfo(ShopInfoDTO shopInfo) {
                    this.shopInfo = shopInfo;
                }

                public Object getCheckdFlag() {
                    return checkdFlag;
                }

                public void setCheckdFlag(Object checkdFlag) {
                    this.checkdFlag = checkdFlag;
                }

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

                public String getDescriptionPrice() {
                    return descriptionPrice;
                }

                /**
                 * Stores the string unchanged, accepting null and empty text alike.
                 */
                public void setDescriptionPrice(String descriptionPrice) {
                    this.descriptionPrice = descriptionPrice;
                }

                /**
                 * Shop record attached to an item. It is static, so it can be built with new
                 * ClassfiyBean.ResultDTO.ResultDTOs.ListDTO.ShopInfoDTO() and attached through
                 * setShopInfo.
                 */
                public static class ShopInfoDTO {

                    /**
                     * Its own id field, separate from ListDTO.id; both classes have getId() but
                     * store different values.
                     */
                    private int id;
                    private String shopName;
                    private String shopLogo;
                    private int shopType;
                    private String shopTypeName;
                    /**
                     * shopType and shopStatus are ints with no range check, and shopTypeName is a
                     * separate String not derived from shopType.
                     */
                    private int shopStatus;
                    /**
                     * registerTime is stored as text and not parsed.
                     */
                    private String registerTime;
                    /**
                     * rating is an untyped Object and may hold any object or null.
                     */
                    private Object rating;
                    /**
                     * fans is an int starting at 0, so counts above 2147483647 cannot be stored.
                     */
                    private int fans;
                    /**
                     * A primitive boolean read through isFollow(), so a record that was never set
                     * reports false.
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

                    public Object getRating() {
                        return rating;
                    }

                    public void setRating(Object rating) {
                        this.rating = rating;
                    }

                    public int getFans() {
                        return fans;
                    }

                    public void setFans(int fans) {
                        this.fans = fans;
                    }

                    public boolean isFollow() {
                        return follow;
                    }

                    /**
                     * Overwrites only this flag; no other field, such as fans, changes with it.
                     */
                    public void setFollow(boolean follow) {
                        this.follow = follow;
                    }
                }
            }
        }
    }
}
