/*
 * Holds the current user's profile as a mutable record that Gson fills from a JSON object, with
 * plain getters and setters that read or write one field each without checks or side effects. A
 * field's JSON key comes from @SerializedName where present and from the field name otherwise, so
 * many JSON and Java names differ. No field depends on another, so calls may come in any order.
 * Because the class is Serializable, an instance can also be written with Java object streams, and
 * that also needs the spouse object and the photo list to serialize.
 */
package com.galvalio.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 当前用户信息
 *
 */
public class UserInfo implements Serializable {
    
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape.
     * Adding, removing or retyping any field here makes earlier written UserInfo bytes fail to
     * read with InvalidClassException.
     */
    private String nickname;
    /**
     * 昵称状态
     */
    @SerializedName("nickname_status")
    private int nickNameStatus;
    
    /**
     * This field has no annotation, so its JSON key is the field name itself. The same holds for
     * nickname, birthday, gender, province, city, area, height, weight, faith, drink, smoke, intro
     * and step. Renaming any of them leaves it null or 0 after parsing, because Gson skips keys it
     * cannot match.
     */
    private String avatar;
    /**
     * 头像照片审核状态
     */
    @SerializedName("avatar_point")
    private int avatarStatus;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 性别
     */
    private int gender;
    /**
     * 省
     */
    private String province;
    /**
     * 市
     */
    private String city;
    /**
     * 区
     */
    private String area;
    /**
     * 文化等级
     */
    @SerializedName("edu_type")
    private int eduType;
    /**
     * 收入水平
     */
    @SerializedName("income_type")
    private int incomeType;
    /**
     * 身高
     */
    private int height;
    /**
     * 体重
     */
    private int weight;
    /**
     * 职位预留
     */
    @SerializedName("position_id")
    private int positionId = 0;
    /**
     * 职位名称预留
     */
    @SerializedName("position_name")
    private String positionName;
    /**
     * 职业预留
     */
    @SerializedName("position_pid")
    private int positionPid = 0;
    /**
     * 职业名称
     */
    @SerializedName("position_pname")
    private String positionPname;
    /**
     * 星座信息，可预留
     */
    @SerializedName("constel_id")
    private int constelId;
    
    /**
     * When the key is absent, Gson leaves int fields like this one at 0, so a 0 cannot be told
     * apart from a missing value. A JSON number outside int range, or one with a fraction such as
     * 1.5, makes the whole parse fail.
     */
    @SerializedName("marred_type")
    private int marredType;

    @SerializedName("marred_date_type")
    private int marredDateType;

    @SerializedName("has_child")
    private int hasChild;

    //信仰
    private int faith;

    private int drink;

    private int smoke;

    private String intro;

    @SerializedName("intro_image")
    private String introImage;

    /**
     * The value is read from id_card_verify, not from a key named after the field, so searching
     * the JSON for realVerify finds nothing.
     */
    @SerializedName("id_card_verify")
    private int realVerify;

    /**
     * The value from is_vip is kept as an int rather than a boolean, so callers compare the number
     * themselves; no value range is enforced here.
     */
    @SerializedName("is_vip")
    private int vip;

    @SerializedName("face_verify")
    private int faceVerify;

    @SerializedName("video_verify")
    private int videoVerify;

    @SerializedName("edu_verify")
    private int eduVerify;

    @SerializedName("work_verify")
    private int workVerify;

    @SerializedName("house_verify")
    private int houseVerify;

    @SerializedName("car_verify")
    private int carVerify;
    /**
     * 当前的注册步数
     */
    private int step;

    /**
     * The value is held as a String, so Gson also accepts a JSON number under account_id and
     * stores its text. Absent keys leave it null.
     */
    @SerializedName("account_id")
    private String accountId;

    @SerializedName("virtual_coin")
    private int virtualCoin;

    @SerializedName("comp_rate")
    private int compRate;

    @SerializedName("super_light_times")
    private int superLightTimes;

    @SerializedName("receive_vip_im")
    private int receiveVipIM;

    @SerializedName("closed_hi")
    private int closedHi;

    /**
     * This is an int, unlike the String vipEndDate, so a value above 2147483647 in
     * super_light_expire_time breaks the parse.
     */
    @SerializedName("super_light_expire_time")
    private int superLightExpireTime;

    @SerializedName("vip_end_date")
    private String vipEndDate;

    /**
     * The field keeps the JSON key as its Java name, so its accessors are isSuper_light_bool and
     * setSuper_light_bool. An absent key leaves it false.
     */
    @SerializedName("super_light_bool")
    private boolean super_light_bool;

    /**
     * The spouse key is parsed as a nested JSON object into SpouseBean, and the field stays null
     * when that key is missing. Java serialization of UserInfo also needs SpouseBean to be
     * Serializable.
     */
    @SerializedName("spouse")
    private SpouseBean spouse;

    /**
     * The field is null when photos is absent. Java serialization of UserInfo needs both the list
     * and every element in it to be serializable.
     */
    @SerializedName("photos")
    private List<PhotosBean> photos;

    public String getNickname() {
        return nickname;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getNickNameStatus() {
        return nickNameStatus;
    }

    /**
     * Setters like this one store the value unchecked, so any int is accepted, including values
     * the server never sends.
     */
    public void setNickNameStatus(int nickNameStatus) {
        this.nickNameStatus = nickNameStatus;
    }

    public String getAvatar() {
        return avatar;
    }
    
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public String getBirthday() {
        return birthday;
    }
    
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    
    public int getGender() {
        return gender;
    }
    
    public void setGender(int gender) {
        this.gender = gender;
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
    
    public int getEduType() {
        return eduType;
    }
    
    public void setEduType(int eduType) {
        this.eduType = eduType;
    }
    
    public int getIncomeType() {
        return incomeType;
    }
    
    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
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
    
    public int getPositionId() {
        return positionId;
    }
    
    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }
    
    public String getPositionName() {
        return positionName;
    }
    
    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
    
    public int getPositionPid() {
        return positionPid;
    }
    
    public void setPositionPid(int positionPid) {
        this.positionPid = positionPid;
    }
    
    public String getPositionPname() {
        return positionPname;
    }
    
    public void setPositionPname(String positionPname) {
        this.positionPname = positionPname;
    }
    
    public int getConstelId() {
        return constelId;
    }
    
    public void setConstelId(int constelId) {
        this.constelId = constelId;
    }

    public int getMarredType() {
        return marredType;
    }

    public void setMarredType(int marredType) {
        this.marredType = marredType;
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

    public int getDrink() {
        return drink;
    }

    public void setDrink(int drink) {
        this.drink = drink;
    }

    public int getSmoke() {
        return smoke;
    }

    public void setSmoke(int smoke) {
        this.smoke = smoke;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntroImage() {
        return introImage;
    }

    public void setIntroImage(String introImage) {
        this.introImage = introImage;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public SpouseBean getSpouse() {
        return spouse;
    }

    public void setSpouse(SpouseBean spouse) {
        this.spouse = spouse;
    }

    /**
     * The stored list itself is returned, so changes a caller makes to it show up in this object.
     */
    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    /**
     * Returns the raw is_vip number; this class derives nothing from it and does not consult
     * vipEndDate.
     */
    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getRealVerify() {
        return realVerify;
    }

    public void setRealVerify(int realVerify) {
        this.realVerify = realVerify;
    }

    public int getFaceVerify() {
        return faceVerify;
    }

    public void setFaceVerify(int faceVerify) {
        this.faceVerify = faceVerify;
    }

    public int getVideoVerify() {
        return videoVerify;
    }

    public void setVideoVerify(int videoVerify) {
        this.videoVerify = videoVerify;
    }

    public int getEduVerify() {
        return eduVerify;
    }

    public void setEduVerify(int eduVerify) {
        this.eduVerify = eduVerify;
    }

    public int getWorkVerify() {
        return workVerify;
    }

    public void setWorkVerify(int workVerify) {
        this.workVerify = workVerify;
    }

    public int getHouseVerify() {
        return houseVerify;
    }

    public void setHouseVerify(int houseVerify) {
        this.houseVerify = houseVerify;
    }

    public int getCarVerify() {
        return carVerify;
    }

    public void setCarVerify(int carVerify) {
        this.carVerify = carVerify;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public int getCompRate() {
        return compRate;
    }

    public void setCompRate(int compRate) {
        this.compRate = compRate;
    }

    public int getSuperLightTimes() {
        return superLightTimes;
    }

    public void setSuperLightTimes(int superLightTimes) {
        this.superLightTimes = superLightTimes;
    }

    public int getReceiveVipIM() {
        return receiveVipIM;
    }

    public void setReceiveVipIM(int receiveVipIM) {
        this.receiveVipIM = receiveVipIM;
    }

    public int getClosedHi() {
        return closedHi;
    }

    public void setClosedHi(int closedHi) {
        this.closedHi = closedHi;
    }

    public int getSuperLightExpireTime() {
        return superLightExpireTime;
    }

    public void setSuperLightExpireTime(int superLightExpireTime) {
        this.superLightExpireTime = superLightExpireTime;
    }

    public String getVipEndDate() {
        return vipEndDate;
    }

    public void setVipEndDate(String vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    /**
     * The accessor is named after the field rather than in bean style, so tools that derive
     * property names from accessors see super_light_bool.
     */
    public boolean isSuper_light_bool() {
        return super_light_bool;
    }

    public void setSuper_light_bool(boolean super_light_bool) {
        this.super_light_bool = super_light_bool;
    }
}
