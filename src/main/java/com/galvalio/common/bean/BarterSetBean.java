/*
 * Plain data holder for one item's settings: commission, delivery, several price values, sale
 * level, stock and SKU name, with a getter and setter for each. It does no validation and computes
 * no derived values.
 */
package com.galvalio.common.bean;

public class BarterSetBean {

    /**
     * commission and prePrice are strings while the other prices are ints, so callers must convert
     * them before doing arithmetic.
     */
    private String commission;
    /**
     * Unset int fields stay 0 and unset String fields stay null.
     */
    private int delivery;
    private int releasePrice;
    private int releaseGoldPrice;
    private int goldPrice;
    private int price;
    private int saleLevel;
    private int stock;
    private String prePrice;
    private String skuName;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public int getReleasePrice() {
        return releasePrice;
    }

    public void setReleasePrice(int releasePrice) {
        this.releasePrice = releasePrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getReleaseGoldPrice() {
        return releaseGoldPrice;
    }

    public void setReleaseGoldPrice(int releaseGoldPrice) {
        this.releaseGoldPrice = releaseGoldPrice;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public int getSaleLevel() {
        return saleLevel;
    }

    public void setSaleLevel(int saleLevel) {
        this.saleLevel = saleLevel;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public int getStock() {
        return stock;
    }

    /**
     * Any int is accepted here, including negative values.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
