/*
 * Holds one item decoded from JSON, with Gson's @SerializedName binding each snake_case key to a
 * camelCase field, and exposes plain getters and setters that do no validation. It is also a
 * MultiItemEntity, so a BaseRecyclerViewAdapterHelper multi-type adapter can ask getItemType for
 * the row's view type. That view type depends only on the perfectUserInfo flag. Being
 * Serializable, with only int, boolean and String fields, the whole object can be written with
 * Java serialization.
 */
package com.galvalio.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterListBean implements Serializable, MultiItemEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("org_avatar_point")
    private int orgAvatarPoint;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("city")
    private String city;
    @SerializedName("area")
    private String area;
    /**
     * birthday is an int rather than a date type, and this class stores and returns it exactly as
     * received, with no conversion.
     */
    @SerializedName("birthday")
    private int birthday;
    @SerializedName("height")
    private int height;
    @SerializedName("weight")
    private int weight;
    @SerializedName("edu_type")
    private int eduType;
    @SerializedName("position_pid")
    private int positionPid;
    @SerializedName("position_id")
    private int positionId;
    @SerializedName("income_type")
    private int incomeType;
    @SerializedName("id_card_verify")
    private int idCardVerify;
    /**
     * vipEndDate is kept as a String while superLightExpireTime is an int, so callers need
     * different handling for the two time values.
     */
    @SerializedName("vip_end_date")
    private String vipEndDate;
    @SerializedName("age")
    private int age;
    @SerializedName("super_light_expire_time")
    private int superLightExpireTime;
    @SerializedName("position_name")
    private String positionName;
    /**
     * is_vip maps to an int, and getVip returns that int, so callers compare numbers rather than
     * read a boolean; a missing key reads 0.
     */
    @SerializedName("is_vip")
    private int vip;
    @SerializedName("is_heart")
    private int heart;

    private boolean perfectUserInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOrgAvatarPoint() {
        return orgAvatarPoint;
    }

    public void setOrgAvatarPoint(int orgAvatarPoint) {
        this.orgAvatarPoint = orgAvatarPoint;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getEduType() {
        return eduType;
    }

    public void setEduType(int eduType) {
        this.eduType = eduType;
    }

    public int getPositionPid() {
        return positionPid;
    }

    public void setPositionPid(int positionPid) {
        this.positionPid = positionPid;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    public int getIdCardVerify() {
        return idCardVerify;
    }

    public void setIdCardVerify(int idCardVerify) {
        this.idCardVerify = idCardVerify;
    }

    public String getVipEndDate() {
        return vipEndDate;
    }

    public void setVipEndDate(String vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSuperLightExpireTime() {
        return superLightExpireTime;
    }

    public void setSuperLightExpireTime(int superLightExpireTime) {
        this.superLightExpireTime = superLightExpireTime;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public boolean isPerfectUserInfo() {
        return perfectUserInfo;
    }

    public void setPerfectUserInfo(boolean perfectUserInfo) {
        this.perfectUserInfo = perfectUserInfo;
    }

    @Override
    public int getItemType() {
        // true gives view type 1 and false gives 0, so the adapter needs layouts registered under
        // both types. A flag changed after the list is shown only takes effect once RecyclerView
        // rebinds that row.
        return perfectUserInfo ? 1 : 0;
    }
}
