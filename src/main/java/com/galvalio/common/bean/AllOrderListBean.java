/*
 * Holds one page of orders: the envelope, a result that wraps the order list, and per order its
 * ids, number, status, totals and a list of line items. Orders and line items are Serializable, so
 * they can be passed whole through Java serialization, while the outer reply and its result are
 * not. Prices and totals are ints with no unit or formatting applied here, and no field is checked
 * or derived from another.
 */
package com.galvalio.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of POST huanmakj/order/getOrderPage.
 */
public class AllOrderListBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null when the reply has no result; the page holds only the list, with no count or page
     * number.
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
         * Null when absent and possibly empty.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Serializing an order also serializes its skuList, so SkuListDTO must stay Serializable
         * and the list object must be serializable too.
         */
        public static class ListDTO implements Serializable {

            /**
             * Null when absent; an order may arrive with no line items.
             */
            private List<SkuListDTO> skuList;
            private int id;
            private String orderNo;
            /**
             * An int code with no mapping here; it reads 0 when absent.
             */
            private int status;
            /**
             * An int read as received; no unit conversion or formatting happens here.
             */
            private int payPrice;
            /**
             * Kept apart from payPrice; neither is worked out from the line items.
             */
            private int integralTotal;

            public List<SkuListDTO> getSkuList() {
                return skuList;
            }

            public void setSkuList(List<SkuListDTO> skuList) {
                this.skuList = skuList;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(int payPrice) {
                this.payPrice = payPrice;
            }

            public int getIntegralTotal() {
                return integralTotal;
            }

            public void setIntegralTotal(int integralTotal) {
                this.integralTotal = integralTotal;
            }

            /**
             * Line item of an order; it repeats its parent's order number and id, so it can be
             * read without the order.
             */
            public static class SkuListDTO implements Serializable {

                /**
                 * Same value space as the parent's orderNo, but the two fields are kept separately
                 * and nothing keeps them in step.
                 */
                private String orderNo;
                private int id;
                private String img;
                private String spuTitle;
                private String title;
                /**
                 * price, integralPrice and money are separate ints, and none is computed from
                 * another or from num.
                 */
                private int price;
                private int integralPrice;
                /**
                 * Defaults to 0 when absent.
                 */
                private int num;
                private String unit;
                private int spuId;
                private int skuId;
                /**
                 * Matches the parent ListDTO id only as far as the reply supplies it.
                 */
                private int orderId;
                private int money;
                /**
                 * Kept as raw text and never parsed here.
                 */
                private String gmtCreate;

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getSpuTitle() {
                    return spuTitle;
                }

                public void setSpuTitle(String spuTitle) {
                    this.spuTitle = spuTitle;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getIntegralPrice() {
                    return integralPrice;
                }

                public void setIntegralPrice(int integralPrice) {
                    this.integralPrice = integralPrice;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public int getSpuId() {
                    return spuId;
                }

                public void setSpuId(int spuId) {
                    this.spuId = spuId;
                }

                public int getSkuId() {
                    return skuId;
                }

                public void setSkuId(int skuId) {
                    this.skuId = skuId;
                }

                public int getOrderId() {
                    return orderId;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public int getMoney() {
                    return money;
                }

                public void setMoney(int money) {
                    this.money = money;
                }

                public String getGmtCreate() {
                    return gmtCreate;
                }

                public void setGmtCreate(String gmtCreate) {
                    this.gmtCreate = gmtCreate;
                }
            }
        }
    }
}
