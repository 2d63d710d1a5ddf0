/*
 * Carries seventeen plain values: min and max bounds for age, height and weight, a province, city
 * and area, and nine int codes such as marredType, eduType and smoke. It implements Serializable
 * and every field is an int or a String, so an instance can be written by Java serialization as a
 * whole. No method checks or relates values; each setter stores its argument and each getter
 * returns it.
 */
package com.galvalio.common.bean;

import java.io.Serializable;

public class SpouseBean implements Serializable {

    /**
     * Coded as an int with no mapping here; 0 is the default when never set.
     */
    private int marredType;
    /**
     * Min and max are separate ints and the setters do not compare them, so a pair like minAge 30,
     * maxAge 25 is stored as given.
     */
    private int minAge;
    private int maxAge;
    private int minHeight;
    private int maxHeight;
    private int minWeight;
    private int maxWeight;
    private int eduType;
    /**
     * Location parts as three strings, each null until set.
     */
    private String province;
    private String city;
    private String area;
    private int incomeType;
    private int marredDateType;
    /**
     * hasChild, faith, smoke and drink are ints rather than booleans, so each can carry more than
     * two codes.
     */
    private int hasChild;
    private int faith;
    private int smoke;
    private int drink;

    public int getMarredType() {
        return marredType;
    }

    public void setMarredType(int marredType) {
        this.marredType = marredType;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(int minWeight) {
        this.minWeight = minWeight;
    }

    public int getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public int getEduType() {
        return eduType;
    }

    public void setEduType(int eduType) {
        this.eduType = eduType;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    public int getMarredDateType() {
        return marredDateType;
    }

    public void setMarredDateType(int marredDateType) {
        this.marredDateType = marredDateType;
    }

    public int getHasChild() {
        return hasChild;
    }

    public void setHasChild(int hasChild) {
        this.hasChild = hasChild;
    }

    public int getFaith() {
        return faith;
    }

    public void setFaith(int faith) {
        this.faith = faith;
    }

    public int getSmoke() {
        return smoke;
    }

    public void setSmoke(int smoke) {
        this.smoke = smoke;
    }

    public int getDrink() {
        return drink;
    }

    public void setDrink(int drink) {
        this.drink = drink;
    }
}
