/*
 * Holds one member's profile as decoded by Gson, with each annotated field bound to the snake_case
 * key in its @SerializedName, plus a nested gift-entry type for the friend_gift_list array. Values
 * arrive either through Gson setting the fields directly or through the setters, and are read back
 * through the getters. No method validates, converts or derives anything, so codes such as gender,
 * eduType or the verify flags stay the raw integers the JSON carried. Because the class implements
 * Serializable, a whole instance can be written with Java serialization, but that only succeeds if
 * every object it references is itself serializable.
 */
package com.galvalio.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 个人的一张注册的信息       昵称  生日 体重  等等
 */
public class MemberInfo implements Serializable {
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    /**
     * Every int field here keeps Java's default 0 when its key is missing from the JSON, so a 0
     * read back cannot be told apart from an explicit 0 in the payload. Age is stored as given;
     * nothing here computes it from birthday, so the two can disagree if only one is set.
     */
    @SerializedName("age")
    private int age;
    @SerializedName("constel_id")
    private int constelId;
    @SerializedName("gender")
    private int gender;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("edu_type")
    private int eduType;
    @SerializedName("income_type")
    private int incomeType;
    @SerializedName("height")
    private int height;
    @SerializedName("weight")
    private int weight;
    @SerializedName("position")
    private String position;
    @SerializedName("marred_type")
    private int marredType;
    @SerializedName("marred_date_type")
    private int marredDateType;
    @SerializedName("has_child")
    private int hasChild;
    @SerializedName("faith")
    private int faith;//信仰
    @SerializedName("drink")
    private int drink;
    @SerializedName("smoke")
    private int smoke;
    @SerializedName("intro")
    private String intro;
    @SerializedName("intro_image")
    private String introImage;
    /**
     * Kept apart from the SupperLightBool flag further down; nothing in this class keeps the two
     * consistent.
     */
    @SerializedName("super_light_expire_time")
    private int superLightExpireTime;//超级点亮
    /**
     * Read from the same is_vip key as PersonalExtraInfo.vip, so one payload fills both beans with
     * the same value.
     */
    @SerializedName("is_vip")
    private int vip;

    /**
     * Each of these seven verify flags is a separate int read straight from its own key; the class
     * neither combines them nor checks their range.
     */
    @SerializedName("id_card_verify")
    private int idCardVerify;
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
     * Gson builds these nested objects and arrays into the given types; when a key is absent the
     * field stays null, so callers must check before dereferencing.
     */
    @SerializedName("spouse")
    private SpouseBean spouse;
    @SerializedName("news_feed")
    private NewsFeedBean newsFeed;
    @SerializedName("photos")
    private List<PhotosBean> photos;
    private String birthday;
    @SerializedName("position_name")
    private String positionName;
    private String area;

    @SerializedName("account_id")
    private String accountId;


    /**
     * is_heart and is_blacked arrive as ints, while the later *_bool keys are JSON booleans
     * decoded into boolean fields. A payload that sends true or false for these int keys makes
     * Gson fail with a parse error.
     */
    @SerializedName("is_heart")
    private int heart;
    @SerializedName("is_blacked")
    private int blacked;
    @SerializedName("friend_status")
    private int friendStatus;// 2已删除  1否  0是

    @SerializedName("friend_gift_list")
    private List<FriendGiftListDTO> friendGiftList;//礼物
    /**
     * The JSON key comes from the annotation, so the capitalised field name does not affect
     * parsing; callers reach it through isSupperLightBool and setSupperLightBool.
     */
    @SerializedName("super_light_bool")//超级点亮
    private boolean SupperLightBool;
    /**
     * Unlike the neighbouring flags this is a boxed Boolean, so it stays null when accost_bool is
     * missing or null. Code that unboxes the result of getAccostBool must handle null, or it
     * throws NullPointerException.
     */
    @SerializedName("accost_bool")//搭讪
    private Boolean accostBool;
    /**
     * A primitive, so a missing is_view_bool reads as false rather than null.
     */
    @SerializedName("is_view_bool")//查看权限
    private boolean is_view_bool;
    @SerializedName("hi_message")
    private String hi_message;
    @SerializedName("greet_bool")//是否点过打招呼
    private boolean greet_bool;


    /**
     * The auth_user_member_type value is kept as text exactly as sent; nothing here relates it to
     * the int vip flag.
     */
    @SerializedName("auth_user_member_type")
    private String MemberType;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getConstelId() {
        return constelId;
    }

    public void setConstelId(int constelId) {
        this.constelId = constelId;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public int getSuperLightExpireTime() {
        return superLightExpireTime;
    }

    public void setSuperLightExpireTime(int superLightExpireTime) {
        this.superLightExpireTime = superLightExpireTime;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIdCardVerify() {
        return idCardVerify;
    }

    public void setIdCardVerify(int idCardVerify) {
        this.idCardVerify = idCardVerify;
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

    public SpouseBean getSpouse() {
        return spouse;
    }

    public void setSpouse(SpouseBean spouse) {
        this.spouse = spouse;
    }

    public NewsFeedBean getNewsFeed() {
        return newsFeed;
    }

    public void setNewsFeed(NewsFeedBean newsFeed) {
        this.newsFeed = newsFeed;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this member; it is null when the payload had no photos key.
     */
    public List<PhotosBean> getPhotos() {
        return photos;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through this
     * object.
     */
    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getBlacked() {
        return blacked;
    }

    public void setBlacked(int blacked) {
        this.blacked = blacked;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    /**
     * Like getPhotos, this hands out the live list, or null when friend_gift_list was absent.
     */
    public List<FriendGiftListDTO> getFriendGiftList() {
        return friendGiftList;
    }

    public void setFriendGiftList(List<FriendGiftListDTO> friendGiftList) {
        this.friendGiftList = friendGiftList;
    }

    public boolean isSupperLightBool() {
        return SupperLightBool;
    }

    public void setSupperLightBool(boolean supperLightBool) {
        SupperLightBool = supperLightBool;
    }

    public Boolean getAccostBool() {
        return accostBool;
    }

    public void setAccostBool(Boolean accostBool) {
        this.accostBool = accostBool;
    }

    public boolean isIs_view_bool() {
        return is_view_bool;
    }

    public void setIs_view_bool(boolean is_view_bool) {
        this.is_view_bool = is_view_bool;
    }

    public String getHi_message() {
        return hi_message;
    }

    public void setHi_message(String hi_message) {
        this.hi_message = hi_message;
    }

    public boolean isGreet_bool() {
        return greet_bool;
    }

    public void setGreet_bool(boolean greet_bool) {
        this.greet_bool = greet_bool;
    }

    public String getMemberType() {
        return MemberType;
    }

    public void setMemberType(String memberType) {
        MemberType = memberType;
    }

    /**
     * One entry of the friend_gift_list array, holding a name, an image and a count. Being static,
     * it needs no enclosing MemberInfo instance, and being Serializable it can travel with its
     * parent under Java serialization.
     */
    public static class FriendGiftListDTO implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;
        /**
         * Defaults to 0 when the key is absent.
         */
        @SerializedName("count")
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}
