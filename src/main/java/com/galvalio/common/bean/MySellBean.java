package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST hmkj/trade-user/buyerOrder/querySellerOrderPage.
 */
public class MySellBean {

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

        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            private String id;
            private String orderSn;
            private String spuUrl;
            private String spuInfo;
            private String typeName;
            private int payAmount;
            private int payGoldAmount;
            private String createTime;
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getSpuUrl() {
                return spuUrl;
            }

            public void setSpuUrl(String spuUrl) {
                this.spuUrl = spuUrl;
            }

            public String getSpuInfo() {
                return spuInfo;
            }

            public void setSpuInfo(String spuInfo) {
                this.spuInfo = spuInfo;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(int payAmount) {
                this.payAmount = payAmount;
            }

            public int getPayGoldAmount() {
                return payGoldAmount;
            }

            public void setPayGoldAmount(int payGoldAmount) {
                this.payGoldAmount = payGoldAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
