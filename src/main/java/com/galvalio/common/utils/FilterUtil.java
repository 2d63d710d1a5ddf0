/*
 * Builds fresh option lists for profile filter pickers: an untyped string list for verification
 * status, and `ChooseItemBean` lists that pair an int code with a display label. Every method is
 * static, keeps no shared state and allocates a new `ArrayList` per call, so the methods can run
 * in any order and callers may change a returned list without affecting later calls. Most methods
 * take a `flag` that puts an "unlimited" entry first. That entry uses code -1 in the fixed-choice
 * lists and 999 in the generated numeric ranges for age, height and weight.
 */
package com.galvalio.common.utils;

import com.galvalio.common.bean.ChooseItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：FilterUtil
 * 类描述：用于提供单身筛选条件的实体列表
 */
public class FilterUtil {

    /**
     * 获取认证状态列表
     */
    public static List<String> getIdentifyList() {
        // These are plain strings with no codes, so list position is the only key: 0 is unlimited,
        // 1 is verified and 2 is unverified.
        List<String> list = new ArrayList<String>();
        list.add("不限");
        list.add("已认证");
        list.add("未认证");
        return list;
    }

    /**
     * 获取12星座信息
     *
     * @param flag 为true时加入“不限”选项
     **/
    public static List<ChooseItemBean> getConstellationList(boolean flag) {
        List<ChooseItemBean> constellationList = new ArrayList<ChooseItemBean>();
        //为true时显示“不限”按钮
        if (flag) {
            // Code -1 marks "unlimited". When `flag` is true the list has 13 entries and every
            // sign moves down one index, so callers must match on the code rather than the
            // position.
            constellationList.add(new ChooseItemBean(-1, "不限"));
        }
        // Sign codes run from 1 to 12 in list order, so without the unlimited entry the index is
        // the code minus one.
        constellationList.add(new ChooseItemBean(1, "白羊座"));
        constellationList.add(new ChooseItemBean(2, "金牛座"));
        constellationList.add(new ChooseItemBean(3, "双子座"));
        constellationList.add(new ChooseItemBean(4, "巨蟹座"));
        constellationList.add(new ChooseItemBean(5, "狮子座"));
        constellationList.add(new ChooseItemBean(6, "处女座"));
        constellationList.add(new ChooseItemBean(7, "天秤座"));
        constellationList.add(new ChooseItemBean(8, "天蝎座"));
        constellationList.add(new ChooseItemBean(9, "射手座"));
        constellationList.add(new ChooseItemBean(10, "摩羯座"));
        constellationList.add(new ChooseItemBean(11, "水瓶座"));
        constellationList.add(new ChooseItemBean(12, "双鱼座"));
        return constellationList;
    }


    /**
     * 获取年龄列表（20-70岁）
     *
     * @param flag 为true时加入“不限”选项
     */
    public static List<ChooseItemBean> getAgeList(boolean flag) {
        List<ChooseItemBean> ageList = new ArrayList<ChooseItemBean>();
        if (flag) {
            // Numeric ranges use 999 rather than -1 for "unlimited", so a check for -1 will not
            // detect it in this list.
            ageList.add(new ChooseItemBean(999, "不限"));
        }
        // Fifty-one passes give ages 20 through 70 inclusive, with the code equal to the age and
        // the label the same number as text. For example, i=0 gives (20,"20") and i=50 gives
        // (70,"70"); with `flag` true the list holds 52 entries.
        for (int i = 0; i < 51; i++) {
            ageList.add(new ChooseItemBean(20 + i, 20 + i + ""));
        }
        return ageList;
    }

    /**
     * 获取身高列表
     *
     * @param flag 为true时加入“不限”选项
     */
    public static List<ChooseItemBean> getHeightList(boolean flag) {
        List<ChooseItemBean> heightList = new ArrayList<ChooseItemBean>();
        if (flag) {
            heightList.add(new ChooseItemBean(999, "不限"));
        }
        // Sixty-one passes cover 140 to 200 inclusive, and each label adds "cm". For example, i=60
        // gives (200,"200cm").
        for (int i = 0; i < 61; i++) {
            heightList.add(new ChooseItemBean(140 + i, 140 + i + "cm"));
        }
        return heightList;
    }

    /**
     * 获取体重列表
     *
     * @param flag 为true时加入“不限”选项
     */
    public static List<ChooseItemBean> getWeightList(boolean flag) {
        List<ChooseItemBean> weightList = new ArrayList<ChooseItemBean>();
        if (flag) {
            weightList.add(new ChooseItemBean(999, "不限"));
        }
        // Sixty-one passes cover 30 to 90 inclusive, with the "kg" suffix added only to the label
        // and not the code.
        for (int i = 0; i < 61; i++) {
            weightList.add(new ChooseItemBean(30 + i, 30 + i + "kg"));
        }
        return weightList;
    }

    /**
     * 获取收入列表
     *
     * @param flag 为true时加入“不限”选项
     */
    public static List<ChooseItemBean> getIncomeList(boolean flag) {
        List<ChooseItemBean> incomeList = new ArrayList<ChooseItemBean>();
        if (flag) {
            incomeList.add(new ChooseItemBean(-1, "不限"));
        }
        // Income codes 1 to 4 run from the lowest bracket to the highest, in units of ten
        // thousand.
        incomeList.add(new ChooseItemBean(1, "10万以下"));
        incomeList.add(new ChooseItemBean(2, "10-30万"));
        incomeList.add(new ChooseItemBean(3, "30-50万"));
        incomeList.add(new ChooseItemBean(4, "50万以上"));

        return incomeList;
    }

    /**
     * 获取学历列表
     *
     * @param flag 为true时加入“不限”选项
     */
    public static List<ChooseItemBean> getEducationList(boolean flag) {
        List<ChooseItemBean> educationList = new ArrayList<ChooseItemBean>();
        if (flag) {
            educationList.add(new ChooseItemBean(-1, "不限"));
        }
        // These codes and labels are the same as those in `getIdentifyEducationList`, so a code
        // taken from either list means the same level in the other.
        educationList.add(new ChooseItemBean(1, "大专及以下"));
        educationList.add(new ChooseItemBean(2, "大学本科"));
        educationList.add(new ChooseItemBean(3, "硕士"));
        educationList.add(new ChooseItemBean(4, "博士"));

        return educationList;
    }

    /**
     * 获取情感状态列表
     *
     * @param flag 为true时加入“不限”选项
     */
    public static List<ChooseItemBean> getEmotionList(boolean flag) {
        List<ChooseItemBean> emotionList = new ArrayList<>();
        if (flag) {
            emotionList.add(new ChooseItemBean(-1, "不限"));
        }
        // Codes 1 to 3 are single, divorced and widowed.
        emotionList.add(new ChooseItemBean(1, "单身"));
        emotionList.add(new ChooseItemBean(2, "离异"));
        emotionList.add(new ChooseItemBean(3, "丧偶"));

        return emotionList;
    }

    /**
     * Same as passing true, so the result always starts with the -1 unlimited entry at index 0.
     */
    public static List<ChooseItemBean> getEmotionList() {
        return getEmotionList(true);
    }

    /**
     * 获取子女列表
     *
     * @param flag 为true时加入“不限”选项
     */
    public static List<ChooseItemBean> getChildList(boolean flag) {
        List<ChooseItemBean> childList = new ArrayList<>();
        if (flag) {
            childList.add(new ChooseItemBean(-1, "不限"));
        }
        // Code 1 means has children and code 2 means has none.
        childList.add(new ChooseItemBean(1, "有"));
        childList.add(new ChooseItemBean(2, "无"));
        return childList;
    }

    /**
     * Same as passing true: three entries, with unlimited first.
     */
    public static List<ChooseItemBean> getChildList() {
        return getChildList(true);
    }

    /**
     * 获取学历认证列表
     */
    public static List<ChooseItemBean> getIdentifyEducationList() {
        // Takes no flag and never adds an unlimited entry, so it always returns exactly four
        // entries, coded 1 to 4.
        List<ChooseItemBean> identifyEducationList = new ArrayList<ChooseItemBean>();
        identifyEducationList.add(new ChooseItemBean(1, "大专及以下"));
        identifyEducationList.add(new ChooseItemBean(2, "大学本科"));
        identifyEducationList.add(new ChooseItemBean(3, "硕士"));
        identifyEducationList.add(new ChooseItemBean(4, "博士"));
        return identifyEducationList;
    }

    /**
     * 获取打算结婚时间列表
     */
    public static List<ChooseItemBean> getMarryDateList(boolean flag) {
        // `flag` works as in the other pickers even though it is not documented here. Codes 1 to 3
        // cover half a year, one year and two years.
        List<ChooseItemBean> marryDateList = new ArrayList<>();
        if (flag) {
            marryDateList.add(new ChooseItemBean(-1, "不限"));
        }
        marryDateList.add(new ChooseItemBean(1, "半年内"));
        marryDateList.add(new ChooseItemBean(2, "一年内"));
        marryDateList.add(new ChooseItemBean(3, "两年内"));
        return marryDateList;
    }

    /**
     * 获取信仰列表
     * @param flag 为true时加入“不限”选项
     */
    public static List<ChooseItemBean> getFaithList(boolean flag){
        List<ChooseItemBean> faithList = new ArrayList<>();
        if(flag){
            faithList.add(new ChooseItemBean(-1,"不限"));
        }
        // Faith codes run from 1 to 7, and code 7 is the catch-all "other".
        faithList.add(new ChooseItemBean(1,"无信仰"));
        faithList.add(new ChooseItemBean(2,"马列主义"));
        faithList.add(new ChooseItemBean(3,"基督教"));
        faithList.add(new ChooseItemBean(4,"佛教"));
        faithList.add(new ChooseItemBean(5,"道教"));
        faithList.add(new ChooseItemBean(6,"伊斯兰教"));
        faithList.add(new ChooseItemBean(7,"其他"));
        return faithList;
    }

    /**
     * 获取饮酒列表
     * @param flag 为true时加入“不限”选项
     */
    public static List<ChooseItemBean> getDrinkList(boolean flag){
        List<ChooseItemBean> drinkList = new ArrayList<>();
        if(flag){
            drinkList.add(new ChooseItemBean(-1,"不限"));
        }
        // Codes 1 to 4 run from never drinking to often drinking, and the same scale is used by
        // the smoking list.
        drinkList.add(new ChooseItemBean(1,"从不喝酒"));
        drinkList.add(new ChooseItemBean(2,"偶尔喝酒"));
        drinkList.add(new ChooseItemBean(3,"看应酬喝酒"));
        drinkList.add(new ChooseItemBean(4,"经常喝酒"));
        return drinkList;
    }

    /**
     * 获取吸烟列表
     * @param flag 为true时加入“不限”选项
     */
    public static List<ChooseItemBean> getSmokeList(boolean flag){
        List<ChooseItemBean> smokeList = new ArrayList<>();
        if(flag){
            smokeList.add(new ChooseItemBean(-1,"不限"));
        }
        // Codes match the drinking scale: 1 is never, 2 occasionally, 3 socially and 4 often.
        smokeList.add(new ChooseItemBean(1,"从不吸烟"));
        smokeList.add(new ChooseItemBean(2,"偶尔吸烟"));
        smokeList.add(new ChooseItemBean(3,"看应酬吸烟"));
        smokeList.add(new ChooseItemBean(4,"经常吸烟"));
        return smokeList;
    }
}
