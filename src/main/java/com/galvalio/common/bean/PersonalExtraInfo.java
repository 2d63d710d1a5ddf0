/*
 * Carries a few profile markers that Gson decodes, with plain getters and setters and no logic.
 */
package com.galvalio.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 此类用来标记个人资料的基本信息   不是项目中全部信息
 *标记该用户是普通会员还是VIP会员。
 */
public class PersonalExtraInfo implements Serializable {


    @SerializedName("is_vip")
    private int vip;
    @SerializedName("is_superLike")
    private int superLike;
    private int carVerify;


    private String info;


    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getSuperLike() {
        return superLike;
    }

    public void setSuperLike(int superLike) {
        this.superLike = superLike;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getCarVerify() {
        return carVerify;
    }

    public void setCarVerify(int carVerify) {
        this.carVerify = carVerify;
    }
}
