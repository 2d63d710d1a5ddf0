/*
 * Holds one order's detail reply: a status envelope around a ResultDTO with the order number, the
 * items bought as SkuListDTO rows, the delivery address split into province, city, county and
 * street, a contact name and phone, three int price figures, a payment channel, shipping data,
 * three time strings and an int status. Each value is stored and returned as given; nothing here
 * parses the times, derives the pay total or maps status codes to states. Callers read
 * getResult().getSkuList() for the item rows and the other ResultDTO getters for the order header.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST huanmakj/order/getOrderDetail.
 */
public class ShopOrderDetailBean {

    /**
     * Reads false until set.
     */
    private boolean success;
    private String code;
    private String message;
    /**
     * Null until set.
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
         * A numeric id kept apart from orderNo below; this class does not tie one to the other.
         */
        private int id;
        private String orderNo;
        /**
         * Stored reference, not a copy; it may be null or empty, so item loops check both.
         */
        private List<SkuListDTO> skuList;
        /**
         * The address comes as four separate strings; a full address line has to be joined by the
         * caller, and any part may be null.
         */
        private String province;
        private String city;
        private String county;
        private String address;
        private String nickname;
        private String phone;
        /**
         * Three money figures as ints; payPrice is stored as sent, not computed here from
         * freightPrice and couponPrice.
         */
        private int freightPrice;
        private int couponPrice;
        private int payPrice;
        private String payChannel;
        private String shipRemark;
        /**
         * Times are strings with no parsing here, so their format is whatever the reply carried,
         * and any of them may be null if the reply leaves it out.
         */
        private String gmtCreate;
        private String gmtPay;
        private String gmtShip;
        /**
         * shipCode and shipNo are two separate strings kept side by side; both are null until set.
         */
        private String shipCode;
        private String shipNo;
        /**
         * A raw int status with no mapping in this class; an absent status reads 0.
         */
        private int status;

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

        public List<SkuListDTO> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListDTO> skuList) {
            this.skuList = skuList;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public int getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(int freightPrice) {
            this.freightPrice = freightPrice;
        }

        public int getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(int couponPrice) {
            this.couponPrice = couponPrice;
        }

        public int getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(int payPrice) {
            this.payPrice = payPrice;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getShipRemark() {
            return shipRemark;
        }

        public void setShipRemark(String shipRemark) {
            this.shipRemark = shipRemark;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getGmtPay() {
            return gmtPay;
        }

        public void setGmtPay(String gmtPay) {
            this.gmtPay = gmtPay;
        }

        public String getGmtShip() {
            return gmtShip;
        }

        public void setGmtShip(String gmtShip) {
            this.gmtShip = gmtShip;
        }

        public String getShipCode() {
            return shipCode;
        }

        public void setShipCode(String shipCode) {
            this.shipCode = shipCode;
        }

        public String getShipNo() {
            return shipNo;
        }

        public void setShipNo(String shipNo) {
            this.shipNo = shipNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * One purchased item row; it carries its own orderNo, so a row can be matched back to an
         * order without its parent object.
         */
        public static class SkuListDTO {

            private String img;
            /**
             * Two titles are kept per row, spuTitle and title; the class stores both and picks
             * neither for display.
             */
            private String spuTitle;
            private String title;
            /**
             * money and integralPrice are both ints stored side by side; a row can carry either or
             * both, and a missing one reads 0.
             */
            private int money;
            private int integralPrice;
            /**
             * No line total is kept; num and the prices are stored as separate ints and default to
             * 0.
             */
            private int num;
            /**
             * Free text paired with num.
             */
            private String unit;
            /**
             * Both ids are ints defaulting to 0, so 0 cannot be told from a missing id.
             */
            private int spuId;
            private int skuId;
            private String orderNo;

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

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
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

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }
        }
    }
}
