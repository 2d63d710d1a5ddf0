/*
 * Holds the cart reply that several cart endpoints share: the success, code and message envelope
 * plus one result object. The result gives a selected count, a list of selected ids and a list of
 * entries that pair a title with a number, all read through plain getters.
 */
package com.galvalio.common.bean;

import java.util.List;

/**
 * Reply of POST huanmakj/cart/shoppingCartSelection, POST huanmakj/cart/shoppingCartNoSelection, POST huanmakj/cart/checkCartItems, POST huanmakj/cart/updateCartItemNum, POST huanmakj/cart/cartUpdateSku.
 */
public class AddCarNunBean {

    private boolean success;
    private String code;
    private String message;
    /**
     * Null when the reply carries no result, so check it before reading the count or either list.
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
         * A plain int, so it reads 0 both when nothing is selected and when the field is absent.
         */
        private int selectedAmount;
        /**
         * Only the id of each selected entry is kept; each list is null when absent and may be
         * empty.
         */
        private List<SelectedListDTO> selectedList;
        private List<ListDTO> list;

        public int getSelectedAmount() {
            return selectedAmount;
        }

        public void setSelectedAmount(int selectedAmount) {
            this.selectedAmount = selectedAmount;
        }

        public List<SelectedListDTO> getSelectedList() {
            return selectedList;
        }

        public void setSelectedList(List<SelectedListDTO> selectedList) {
            this.selectedList = selectedList;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class SelectedListDTO {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Each entry holds just a title and an int, with no id, so it can't be matched to
         * selectedList by itself.
         */
        public static class ListDTO {

            private String skuTitle;
            /**
             * Defaults to 0 when absent.
             */
            private int num;

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
