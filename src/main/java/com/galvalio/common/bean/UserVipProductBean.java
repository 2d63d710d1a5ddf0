/*
 * Stores a boolean flag, three Strings and a list of nested ResultDTO records, with a getter and a
 * setter for every field of both classes. No method computes, checks or converts anything. Each
 * setter assigns its argument to one field, and each getter returns that field as it stands, so
 * values go in through setters and come back out of getters unchanged. State lives only in each
 * instance's own fields. No call order is enforced, but a field read before it is set yields the
 * Java default for its type.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every field starts at
 * its default until a setter runs. No member is synchronized, so when instances are shared across
 * threads, visibility of writes depends entirely on how callers coordinate.
 */
public class UserVipProductBean {

    /**
     * Starts false, so an instance whose setter was never called reads as unsuccessful. A false
     * here cannot tell "never set" apart from an explicit setSuccess(false).
     */
    private boolean success;
    /**
     * code, message and traceId are plain Strings that stay null until set. Nothing ties code or
     * message to success, so a true flag with any code, or a false flag with none, is stored
     * exactly as given.
     */
    private String code;
    private String message;
    private String traceId;
    /**
     * Null until setResult is called. A caller iterating getResult() has to handle null as well as
     * an empty list, because neither case is replaced with a default here.
     */
    private List<ResultDTO> result;

    /**
     * Uses the is prefix, the JavaBeans form for a primitive boolean property, so the bean
     * property this pair exposes is named success.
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

    /**
     * Returns the stored list reference itself, not a copy. Adding or removing elements through
     * the returned list changes what this bean holds and what any later getResult() caller sees.
     */
    public List<ResultDTO> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference as passed, null included. Any later change the caller
     * makes to that list shows through this bean.
     */
    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Static nested class, so it can be created with new UserVipProductBean.ResultDTO() without an
     * outer instance and holds no reference to one. Every field has exactly one getter and one
     * setter that pass the value through untouched.
     */
    public static class ResultDTO {
        /**
         * These accessors sit ahead of the field declarations. Where a member appears in the class
         * body has no effect on behaviour, so this pair works like every other one below.
         */
        public Object getReceiveMonth() {
            return receiveMonth;
        }

        public void setReceiveMonth(Object receiveMonth) {
            this.receiveMonth = receiveMonth;
        }

        /**
         * Fields declared int default to 0 and cannot hold null, so a value never set is
         * indistinguishable from one set to 0. For example, new ResultDTO() followed only by
         * setTitle("x") gives getId() == 0, getShopId() == 0 and getPrice() == 0, while
         * getDetail() returns null.
         */
        private int id;
        private int userId;
        private int shopId;
        private int typeId;
        private int categoryId;
        private String title;
        private String img;
        private String detail;
        private String description;
        /**
         * price, vipPrice, balancePrice, originalPrice and costPrice are ints, while money is a
         * double. Mixing them in arithmetic promotes the int side to double. Adding many int
         * prices can also overflow past 2147483647 and wrap to a negative number without any
         * exception.
         */
        private int price;
        private int vipPrice;
        private int choiceness;
        /**
         * Object-typed fields such as discountVipPrice and stock accept any value or null, and
         * default to null. A caller reading one has to test its runtime type with instanceof
         * before casting, since a wrong cast throws ClassCastException at the cast site rather
         * than here.
         */
        private Object discountVipPrice;
        private Object stock;
        private int sales;
        private Object appraiseCount;
        private Object attributeList;
        private Object specificationList;
        private Object completedSkuList;
        private int status;
        private Object activityType;
        private Object activityId;
        private Object gmtActivityStart;
        private Object gmtActivityEnd;
        private Object activity;
        private int inviteNum;
        private int refId;
        /**
         * gmtUpdate and gmtCreate are Strings stored as given, with no parsing or format check.
         * gmtActivityStart, gmtActivityEnd, beginTime and endTime are untyped Objects, so values
         * from the two groups cannot be compared without first converting both to a common type.
         */
        private String gmtUpdate;
        private String gmtCreate;
        private int supplierId;
        private Object supplierChildId;
        /**
         * billingType and billingTypes further down are two independent int fields. Setting one
         * leaves the other unchanged, and both start at 0.
         */
        private int billingType;
        private Object receiveMonth;
        /**
         * The only double field. It defaults to 0.0, and because it is binary floating point it
         * cannot hold most decimal fractions exactly: storing 0.1 + 0.2 here reads back as
         * 0.30000000000000004.
         */
        private double money;
        private int balancePrice;
        private int originalPrice;
        private int costPrice;
        private int whetherUseCoupon;
        private int whetherBuyCoupon;
        /**
         * selectNum has no bounds check, so zero and negative counts are stored as readily as
         * positive ones.
         */
        private int selectNum;
        private String unit;
        private Object video;
        private Object imgList;
        private Object categoryList;
        private Object categoryIds;
        private int freightTemplateId;
        private Object freightTemplate;
        private int delFlag;
        private int isBest;
        private int isNew;
        private Object favorite;
        private Object shopName;
        private int commodityType;
        private Object sourceId;
        private Object sourceLink;
        private Object checkdFlag;
        private Object supplierPhone;
        private Object supplierName;
        private int channelId;
        private Object labelList;
        private Object labelTypeList;
        private Object mealId;
        private Object stockEcho;
        private Object productNumEcho;
        private Object beginTime;
        private Object endTime;
        private Object forntPrice;
        private Object queenPrice;
        private Object isReserve;
        private int placedTop;
        private Object sort;
        private Object heftNum;
        private Object debrisUnit;
        private Object debrisType;
        private Object debrisName;
        private int billingTypes;
        private Object mostDiscountedTitle;
        private Object descriptionPrice;
        private int couponTypeId;
        private String couponTypeName;
        private int downStatus;
        private int taskStatus;
        private int showVip;
        private Object shopInfo;

        public int getPlacedTop() {
            return placedTop;
        }

        public void setPlacedTop(int placedTop) {
            this.placedTop = placedTop;
        }

        public int getChoiceness() {
            return choiceness;
        }

        public void setChoiceness(int choiceness) {
            this.choiceness = choiceness;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }

        public Object getSupplierChildId() {
            return supplierChildId;
        }

        public void setSupplierChildId(Object supplierChildId) {
            this.supplierChildId = supplierChildId;
        }

        /**
         * Returns billingType only; billingTypes has its own getter near the end of the class and
         * is never consulted here.
         */
        public int getBillingType() {
            return billingType;
        }

        public void setBillingType(int billingType) {
            this.billingType = billingType;
        }

        public int getWhetherUseCoupon() {
            return whetherUseCoupon;
        }

        public void setWhetherUseCoupon(int whetherUseCoupon) {
            this.whetherUseCoupon = whetherUseCoupon;
        }

        public int getWhetherBuyCoupon() {
            return whetherBuyCoupon;
        }

        public void setWhetherBuyCoupon(int whetherBuyCoupon) {
            this.whetherBuyCoupon = whetherBuyCoupon;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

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

        /**
         * Returns the double exactly as stored, with no rounding, so any formatting to a fixed
         * number of decimal places is left to the caller.
         */
        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getBalancePrice() {
            return balancePrice;
        }

        public void setBalancePrice(int balancePrice) {
            this.balancePrice = balancePrice;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(int costPrice) {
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

        /**
         * Returns null unless set. Unlike vipPrice, which reads 0 when unset, this field lets a
         * caller tell that no value was supplied.
         */
        public Object getDiscountVipPrice() {
            return discountVipPrice;
        }

        public void setDiscountVipPrice(Object discountVipPrice) {
            this.discountVipPrice = discountVipPrice;
        }

        /**
         * stock is an Object while sales is an int. Comparing or subtracting them means first
         * checking stock for null and for a numeric type, then unboxing or converting it.
         */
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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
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

        /**
         * The list-named fields here and below (attributeList, specificationList,
         * completedSkuList, imgList, categoryList, labelList, labelTypeList) are typed Object, not
         * List. Their getters hand back whatever was set, and a caller must cast before iterating.
         */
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

        public int getFreightTemplateId() {
            return freightTemplateId;
        }

        public void setFreightTemplateId(int freightTemplateId) {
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

        /**
         * status, like downStatus, taskStatus, delFlag and showVip, is an int with no allowed
         * range enforced, so any int value is stored and returned unchanged.
         */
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

        public int getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        /**
         * isBest and isNew are ints, not booleans, so any int can be stored. Code that reads them
         * as flags has to decide for itself how to treat values other than 0 and 1.
         */
        public int getIsBest() {
            return isBest;
        }

        public void setIsBest(int isBest) {
            this.isBest = isBest;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public int getDownStatus() {
            return downStatus;
        }

        public void setDownStatus(int downStatus) {
            this.downStatus = downStatus;
        }

        /**
         * showVip is an int, not a boolean, and defaults to 0 like every other int field here. The
         * bean adds no rule about which values count as set.
         */
        public int getShowVip() {
            return showVip;
        }

        public void setShowVip(int showVip) {
            this.showVip = showVip;
        }

        public Object getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(Object shopInfo) {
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

        public Object getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(Object supplierName) {
            this.supplierName = supplierName;
        }

        /**
         * refId is an int defaulting to 0, whereas sourceId is an Object defaulting to null. The
         * two identifier-like fields therefore signal "not supplied" differently.
         */
        public int getRefId() {
            return refId;
        }

        public void setRefId(int refId) {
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
         * isReserve is an Object, unlike the int-typed isBest and isNew. It may hold null, a
         * Boolean, a number or anything else a caller passes to the setter.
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

        /**
         * Reads billingTypes, a field separate from billingType; the two can hold different values
         * at the same time.
         */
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

        public Object getDescriptionPrice() {
            return descriptionPrice;
        }

        public void setDescriptionPrice(Object descriptionPrice) {
            this.descriptionPrice = descriptionPrice;
        }


        /**
         * couponTypeId is an int defaulting to 0 while couponTypeName is a String defaulting to
         * null. An unset pair therefore reads back as 0 and null, and the bean keeps no link
         * between the two when only one is set.
         */
        public int getCouponTypeId () {
            return couponTypeId;
        }

        public void setCouponTypeId (int couponTypeId){
            this.couponTypeId = couponTypeId;
        }

        public String getCouponTypeName () {
            return couponTypeName;
        }

        public void setCouponTypeName (String couponTypeName){
            this.couponTypeName = couponTypeName;
        }
    }
}
