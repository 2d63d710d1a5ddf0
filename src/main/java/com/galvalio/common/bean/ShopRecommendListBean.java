/*
 * Mutable data holder for a paged list result. An outer envelope carries a success flag, a code
 * and a message, plus a ResultDTO. That ResultDTO holds a PageDTO of paging counts, two loosely
 * typed Object slots and a list of ListDTO items, and each item may carry one ShopInfoDTO. Every
 * class has an implicit no-argument constructor and plain get/set pairs, so instances start empty
 * and are filled field by field; no method validates, converts or links values, and instances
 * share no state. Readers walk from getResult to getList to each item and then to getShopInfo,
 * checking each reference for null on the way.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Top-level envelope; nothing here reads success, code and message together, so callers decide for
 * themselves how to treat a true flag paired with an error code or the reverse.
 */
public class ShopRecommendListBean {

    /**
     * A primitive boolean, so an instance whose setter was never called reports false from
     * isSuccess rather than an unknown state.
     */
    private boolean success;
    /**
     * Stays null until setCode is called, so check for null before calling methods on the returned
     * value.
     */
    private String code;
    private String message;
    /**
     * Null until set, so getResult().getList() throws NullPointerException on an envelope that
     * never received a result.
     */
    private ResultDTO result;

    /**
     * Follows the JavaBeans is prefix for a primitive boolean, which introspection maps to the
     * property name success.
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
     * Stores the given reference with no null check, so passing null clears a result set earlier.
     */
    public void setResult(ResultDTO result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created with new ShopRecommendListBean.ResultDTO() without
     * an outer instance; the outer bean reaches it only through its result field.
     */
    public static class ResultDTO {

        /**
         * Declared as Object, so any value fits; callers must test its runtime type with
         * instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object header;
        private PageDTO page;
        /**
         * Same loose typing as header; the two are independent and nothing here fills one from the
         * other.
         */
        private Object obj;
        /**
         * Null until set, which differs from an empty list; callers that loop over it need to
         * handle both cases.
         */
        private List<ListDTO> list;

        public Object getHeader() {
            return header;
        }

        public void setHeader(Object header) {
            this.header = header;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * returned reference changes this object's contents.
         */
        public List<ListDTO> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes the caller makes to
         * that list show through getList.
         */
        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Returns null until setPage is called, so paging reads such as getPage().getTotal() need
         * a null check first.
         */
        public PageDTO getPage() {
            return page;
        }

        public void setPage(PageDTO page) {
            this.page = page;
        }

        /**
         * Returns the Object as stored; its runtime type depends entirely on what was passed to
         * setObj.
         */
        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }

        /**
         * One entry of the list. Most fields are typed Object and hold whatever value is set,
         * while a few are int, String or ShopInfoDTO and give typed access.
         */
        public static class ListDTO {

            /**
             * Primitive int, so an unset id reads as 0, and this class alone cannot tell that
             * apart from an id explicitly set to 0.
             */
            private int id;
            /**
             * The time-like fields here are typed Object and stored as given; nothing parses or
             * compares them.
             */
            private Object gmtUpdate;
            private Object gmtCreate;
            private Object skuList;
            private Object originalPrice;
            private Object money;
            private Object costPrice;
            /**
             * An int, so it holds whole numbers only; setPrice(1999) stores 1999 unchanged, and no
             * scaling or formatting is done here.
             */
            private int price;
            /**
             * Separate from price; neither setter reads or adjusts the other, so vipPrice may end
             * up higher than, lower than or equal to price.
             */
            private int vipPrice;
            private Object stock;
            /**
             * An int counter defaulting to 0; a negative value passed to setSales is stored as is,
             * since no setter here checks ranges.
             */
            private int sales;
            /**
             * Null until set; both null and an empty string are accepted.
             */
            private String title;
            /**
             * A plain String with no format check; the class does not verify it as a path or URL.
             */
            private String img;
            private Object video;
            private Object supplierId;
            private Object imgList;
            /**
             * detail and description are separate Object slots; neither getter falls back to the
             * other when one is null.
             */
            private Object detail;
            private Object description;
            /**
             * A single int defaulting to 0, held apart from the Object-typed categoryIds and
             * categoryList; setting one leaves the others as they were.
             */
            private int categoryId;
            private Object categoryIds;
            private Object categoryList;
            private Object attributeList;
            private Object specificationList;
            private Object completedSkuList;
            private Object appraiseCount;
            private Object unit;
            private Object freightTemplateId;
            private Object freightTemplate;
            private Object favorite;
            /**
             * An Object-typed status, unlike the int saleStatus further down; the two are
             * independent fields.
             */
            private Object status;
            private Object activityType;
            private Object activityId;
            private Object gmtActivityStart;
            private Object gmtActivityEnd;
            /**
             * The fields from activityType through activity are all Object and unrelated in code;
             * setting activityId does not fill activity or its start and end values.
             */
            private Object activity;
            private Object commodityType;
            private Object sourceId;
            private Object sourceLink;
            private Object inviteNum;
            private Object channelId;
            /**
             * isBest and isNew are Object, so their getters are getIsBest and getIsNew; the
             * is-prefix getter form applies only to primitive boolean fields such as success.
             */
            private Object isBest;
            private Object isNew;
            /**
             * A primitive int that defaults to 0; nothing ties it to shopInfo.getId(), so the two
             * can disagree.
             */
            private int shopId;
            private Object taskStatus;
            private Object downStatus;
            /**
             * An int rather than a boolean, so any integer is accepted, and code that reads it
             * must decide which values count as set.
             */
            private int showVip;
            /**
             * Nested shop object, null until setShopInfo is called; reading
             * getShopInfo().getShopName() on an item without one throws NullPointerException.
             */
            private ShopInfoDTO shopInfo;
            private Object checkdFlag;
            private Object supplierPhone;
            private Object supplierName;
            private Object refId;
            /**
             * Object-typed and separate from ShopInfoDTO.shopName, which is a String; setting
             * either leaves the other unchanged.
             */
            private Object shopName;
            private Object stockEcho;
            private Object isShow;
            private Object productNumEcho;
            /**
             * Stored as any Object; no unit conversion or numeric check happens here.
             */
            private Object weight;
            private Object agentId;
            /**
             * Declared as a single Object, not a List, so a list, a map or any other value may sit
             * here and callers must check its type.
             */
            private Object spuSelectionLabelDTOS;
            private Object discountVipPrice;
            /**
             * beginTime and endTime are stored as Object, with no check that the start comes
             * before the end.
             */
            private Object beginTime;
            private Object endTime;
            private Object forntPrice;
            private Object queenPrice;
            private Object isReserve;
            /**
             * Held as Object; nothing in this class orders the list by it.
             */
            private Object sort;
            private Object soBotBeforeGroupId;
            /**
             * debrisType, debrisUnit and debrisName are three independent Object fields with no
             * shared validation.
             */
            private Object debrisType;
            private Object debrisUnit;
            private Object debrisName;
            private Object heftNum;
            /**
             * A primitive int defaulting to 0 like the other int fields, so callers cannot tell an
             * unset value from an explicit 0.
             */
            private int billingType;
            private Object whetherUseCoupon;
            private Object whetherBuyCoupon;
            /**
             * couponTypes and couponIds are separate Object fields; nothing keeps them the same
             * length or in step.
             */
            private Object couponTypes;
            private Object couponIds;
            /**
             * The only String among the discount and coupon fields; mostDiscountedMsg next to it
             * is an Object and is set separately.
             */
            private String mostDiscountedTitle;
            private Object mostDiscountedMsg;
            /**
             * Accepts any Object; no percentage or range check is applied.
             */
            private Object commissionRate;
            /**
             * activPrice and activityPrice are two distinct fields with their own accessors;
             * setting one does not update the other.
             */
            private Object activPrice;
            private Object activityPrice;
            /**
             * Read as an int; any value is accepted, including negatives, because the setter only
             * assigns.
             */
            private int createOrderRight;
            /**
             * An int, unlike the Object-typed status field; no code here maps its values to
             * states.
             */
            private int saleStatus;
            private Object activityInventory;
            private Object salesSchedule;
            /**
             * Kept as an Object and separate from the int sales; the class never adds, compares or
             * chooses between them.
             */
            private Object virtualSales;
            /**
             * The four seckill and bothEleven price fields are independent Object slots; none is
             * derived from price or vipPrice.
             */
            private Object seckillGoldPrice;
            private Object bothElevenGoldPrice;
            private Object seckillCashPrice;
            private Object bothElevenCashPrice;
            private Object descriptionPrice;
            /**
             * Object-typed; the class does not read it to decide anything.
             */
            private Object homePageDisplay;

            /**
             * Plain accessor; like every getter in this class it returns the stored value and runs
             * no logic.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getGmtUpdate() {
                return gmtUpdate;
            }

            public void setGmtUpdate(Object gmtUpdate) {
                this.gmtUpdate = gmtUpdate;
            }

            public Object getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(Object gmtCreate) {
                this.gmtCreate = gmtCreate;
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

            public Object getMoney() {
                return money;
            }

            public void setMoney(Object money) {
                this.money = money;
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

            public Object getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(Object supplierId) {
                this.supplierId = supplierId;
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

            public Object getUnit() {
                return unit;
            }

            public void setUnit(Object unit) {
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

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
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

            public Object getCommodityType() {
                return commodityType;
            }

            public void setCommodityType(Object commodityType) {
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

            public int getShowVip() {
                return showVip;
            }

            public void setShowVip(int showVip) {
                this.showVip = showVip;
            }

            /**
             * Returns the same ShopInfoDTO reference that was set, so changes made through it
             * affect this item.
             */
            public ShopInfoDTO getShopInfo() {
                return shopInfo;
            }

            /**
             * Accepts null, which makes later getShopInfo calls return null again.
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

            public Object getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(Object supplierName) {
                this.supplierName = supplierName;
            }

            public Object getRefId() {
                return refId;
            }

            public void setRefId(Object refId) {
                this.refId = refId;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

            public Object getStockEcho() {
                return stockEcho;
            }

            public void setStockEcho(Object stockEcho) {
                this.stockEcho = stockEcho;
            }


            public Object getIsShow() {
                return isShow;
            }

            public void setIsShow(Object isShow) {
                this.isShow = isShow;
            }

            public Object getProductNumEcho() {
                return productNumEcho;
            }

            public void setProductNumEcho(Object productNumEcho) {
                this.productNumEcho = productNumEcho;
            }

            public Object getWeight() {
                return weight;
            }

            public void setWeight(Object weight) {
                this.weight = weight;
            }

            public Object getAgentId() {
                return agentId;
            }

            public void setAgentId(Object agentId) {
                this.agentId = agentId;
            }

            public Object getSpuSelectionLabelDTOS() {
                return spuSelectionLabelDTOS;
            }

            public void setSpuSelectionLabelDTOS(Object spuSelectionLabelDTOS) {
                this.spuSelectionLabelDTOS = spuSelectionLabelDTOS;
            }

            public Object getDiscountVipPrice() {
                return discountVipPrice;
            }

            public void setDiscountVipPrice(Object discountVipPrice) {
                this.discountVipPrice = discountVipPrice;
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

            public Object getSoBotBeforeGroupId() {
                return soBotBeforeGroupId;
            }

            public void setSoBotBeforeGroupId(Object soBotBeforeGroupId) {
                this.soBotBeforeGroupId = soBotBeforeGroupId;
            }

            public Object getDebrisType() {
                return debrisType;
            }

            public void setDebrisType(Object debrisType) {
                this.debrisType = debrisType;
            }

            public Object getDebrisUnit() {
                return debrisUnit;
            }

            public void setDebrisUnit(Object debrisUnit) {
                this.debrisUnit = debrisUnit;
            }

            public Object getDebrisName() {
                return debrisName;
            }

            public void setDebrisName(Object debrisName) {
                this.debrisName = debrisName;
            }

            public Object getHeftNum() {
                return heftNum;
            }

            public void setHeftNum(Object heftNum) {
                this.heftNum = heftNum;
            }

            public int getBillingType() {
                return billingType;
            }

            public void setBillingType(int billingType) {
                this.billingType = billingType;
            }

            public Object getWhetherUseCoupon() {
                return whetherUseCoupon;
            }

            public void setWhetherUseCoupon(Object whetherUseCoupon) {
                this.whetherUseCoupon = whetherUseCoupon;
            }

            public Object getWhetherBuyCoupon() {
                return whetherBuyCoupon;
            }

            public void setWhetherBuyCoupon(Object whetherBuyCoupon) {
                this.whetherBuyCoupon = whetherBuyCoupon;
            }

            public Object getCouponTypes() {
                return couponTypes;
            }

            public void setCouponTypes(Object couponTypes) {
                this.couponTypes = couponTypes;
            }

            public Object getCouponIds() {
                return couponIds;
            }

            public void setCouponIds(Object couponIds) {
                this.couponIds = couponIds;
            }

            /**
             * Returns null until setMostDiscountedTitle is called.
             */
            public String getMostDiscountedTitle() {
                return mostDiscountedTitle;
            }

            public void setMostDiscountedTitle(String mostDiscountedTitle) {
                this.mostDiscountedTitle = mostDiscountedTitle;
            }

            public Object getMostDiscountedMsg() {
                return mostDiscountedMsg;
            }

            public void setMostDiscountedMsg(Object mostDiscountedMsg) {
                this.mostDiscountedMsg = mostDiscountedMsg;
            }

            public Object getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(Object commissionRate) {
                this.commissionRate = commissionRate;
            }

            public Object getActivPrice() {
                return activPrice;
            }

            public void setActivPrice(Object activPrice) {
                this.activPrice = activPrice;
            }

            public Object getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(Object activityPrice) {
                this.activityPrice = activityPrice;
            }

            public int getCreateOrderRight() {
                return createOrderRight;
            }

            public void setCreateOrderRight(int createOrderRight) {
                this.createOrderRight = createOrderRight;
            }

            public int getSaleStatus() {
                return saleStatus;
            }

            public void setSaleStatus(int saleStatus) {
                this.saleStatus = saleStatus;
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

            public Object getHomePageDisplay() {
                return homePageDisplay;
            }

            public void setHomePageDisplay(Object homePageDisplay) {
                this.homePageDisplay = homePageDisplay;
            }

            /**
             * Static nested class for the shop attached to one ListDTO; it can be built and filled
             * on its own and then passed to setShopInfo.
             */
            public static class ShopInfoDTO {

                /**
                 * Separate from the outer ListDTO.id and shopId; this class holds no link back to
                 * the item that owns it.
                 */
                private int id;
                /**
                 * A String, in contrast with the Object-typed shopName on ListDTO.
                 */
                private String shopName;
                private Object shopLogo;
                private Object shopTypeName;
                /**
                 * An int status defaulting to 0; values are stored as given, without mapping.
                 */
                private int shopStatus;
                /**
                 * Kept as text and never parsed into a date, so malformed input is stored without
                 * error.
                 */
                private String registerTime;
                private Object rating;
                /**
                 * A primitive count defaulting to 0; setFans accepts negative values since no
                 * check is made.
                 */
                private int fans;
                /**
                 * A primitive boolean defaulting to false, so a shop object that never had
                 * setFollow called returns false from isFollow.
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

                public Object getShopLogo() {
                    return shopLogo;
                }

                public void setShopLogo(Object shopLogo) {
                    this.shopLogo = shopLogo;
                }

                public Object getShopTypeName() {
                    return shopTypeName;
                }

                public void setShopTypeName(Object shopTypeName) {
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

                /**
                 * Uses the is prefix because follow is a primitive boolean, matching isSuccess on
                 * the envelope.
                 */
                public boolean isFollow() {
                    return follow;
                }

                public void setFollow(boolean follow) {
                    this.follow = follow;
                }
            }
        }

        /**
         * Paging counts for the result; the four ints are independent, and no method computes one
         * from another.
         */
        public static class PageDTO {

            /**
             * Defaults to 0 like the other three, so integer division by it without a check throws
             * ArithmeticException when it was never set.
             */
            private int limit;
            private int total;
            /**
             * No bound check ties it to totalPage: setCurrentPage(7) with totalPage 5 is stored
             * unchanged.
             */
            private int currentPage;
            /**
             * Not derived from total and limit; with total 45 and limit 10, the class returns
             * whatever totalPage was set, not the 5 that rounding up would give.
             */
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

            /**
             * Returns the stored value only, so a caller wanting a page count consistent with
             * total and limit has to compute it.
             */
            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }
        }
    }
}
