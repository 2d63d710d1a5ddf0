/*
 * Keeps the signed-in user's session and settings as individual preference entries, each read and
 * written through PreferenceUtil under a fixed string key. Login state has no flag of its own:
 * isLogin derives it from whether the stored token is empty. The full profile object takes a
 * separate path, being serialized, encrypted and stored as one string, then read back by reversing
 * those steps. Getters and setters are paired only by sharing a key literal, so changing a key on
 * one side breaks the other.
 */
package com.galvalio.common.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.UserInfo;
import com.galvalio.common.spreference.EncryptionData;
import com.galvalio.common.spreference.PreferenceUtil;
import com.galvalio.common.spreference.SerializableUtils;

public class UserManager {
    private static final String TAG = "UserManager";

    /**
     * True for any stored token other than null or empty, since TextUtils.isEmpty covers both;
     * saveToken("") therefore reads as logged out.
     */
    public static boolean isLogin(){
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Clears PreferenceUtil first, so the token is gone before the target screen starts. NEW_TASK
     * with CLEAR_TASK discards the current task's activities and leaves cls as the only one, so
     * Back cannot return to an earlier screen; NEW_TASK also lets a non-activity context start it.
     */
    public static void logOff(Context context, Class<?> cls) {
        PreferenceUtil.clear();
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    /**
     * Same steps as logOff: clear preferences, then restart cls in a fresh task.
     */
    public static void logOffWithoutIM(Context context, Class<?> cls) {
        PreferenceUtil.clear();
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Empties the private SharedPreferences file named user_info directly rather than through
     * PreferenceUtil; apply writes to disk asynchronously, but later reads from the same
     * SharedPreferences see the cleared state at once.
     */
    public static void clearUserInfo() {
        SharedPreferences sp = CommonApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Stores the profile by serializing, then encrypting, under the user_info key. A null argument
     * does nothing, and if any step throws, the error is only printed and the previously stored
     * value stays.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            try {
                PreferenceUtil.setString("user_info", EncryptionData.encrypt(SerializableUtils.serialize(userInfo)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reverses saveUserInfo: read the string, decrypt, then deserialize into UserInfo. If any step
     * throws, for example on data that cannot be decrypted, a freshly constructed UserInfo is
     * returned instead of the exception.
     */
    public static UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        try {
            return SerializableUtils.deSerialization(EncryptionData.decrypt(PreferenceUtil.getString("user_info")),UserInfo.class);
        }catch (Exception ex){
            return userInfo;
        }
    }

    public static void saveToken(String token) {
        PreferenceUtil.setString("user_token", token);
    }

    /**
     * The IM token lives under its own key, separate from user_token, so it plays no part in
     * isLogin.
     */
    public static void saveIMToken(String token){
        PreferenceUtil.setString("im_token", token);
    }
 
    public static String getIMToken(){
        return PreferenceUtil.getString("im_token");
    }
    public static void saveUserId(String userId) {
        PreferenceUtil.setString("user_id", userId);
    }

    public static void saveUserIdStr(String userIdStr) {
        PreferenceUtil.setString("user_id_str", userIdStr);
    }

    public static void saveUserPhone(String phone) {
        PreferenceUtil.setString("user_phone", phone);
    }

    public static void saveUserMatchTotal(String matchTotal) {
        PreferenceUtil.setString("user_match_total", matchTotal);
    }

    public static void saveUserGender(int gender) {
        PreferenceUtil.setInt("user_gender", gender);
    }

    public static void saveUserFilterMinAge(int minAge) {
        PreferenceUtil.setInt("user_min_age", minAge);
    }

    public static void saveUserFilterMaxAge(int maxAge) {
        PreferenceUtil.setInt("user_max_age", maxAge);
    }

    public static void saveUserPaid(String paid) {
        PreferenceUtil.setString("user_paid", paid);
    }

    public static void saveUserMomentMessageCount(int count) {
        PreferenceUtil.setInt("user_moment_unread_count", count);
    }

    /**
     * Written to user_switch_type, the same key getUserSwitchType reads.
     */
    public static void saveUserSitchType(int type) {
        PreferenceUtil.setInt("user_switch_type", type);
    }

    /**
     * Writes the token, both user ids and the gender as four separate entries, with type stored as
     * the gender value. Once a non-empty token is saved, isLogin turns true.
     */
    public static void savePreLoginInfo(String token,String userId,String userIdStr,int type,boolean b) {
        saveToken(token);
        saveUserId(userId);
        saveUserIdStr(userIdStr);
        saveUserGender(type);
    }
    /**
     * Sets the RequestWhiteListClick flag to true; no method in this class writes false to it.
     */
    public static void saveRequestWhiteListClick(){
        PreferenceUtil.setBoolean("RequestWhiteListClick",true);
    }
    public static String  getUserId() {
        return PreferenceUtil.getString("user_id");
    }

    public static String getUserIdStr() {
        return PreferenceUtil.getString("user_id_str");
    }

    public static String getUserPhone() {
        return PreferenceUtil.getString("user_phone");
    }

    public static String getUserMatchTotal() {
        return PreferenceUtil.getString("user_match_total");
    }

    /**
     * Gender is an int, written both by saveUserGender and by savePreLoginInfo from its type
     * argument.
     */
    public static int getUserGender() {
        return PreferenceUtil.getInt("user_gender");
    }

    /**
     * The age filter bounds are separate ints; nothing here checks that the minimum is not above
     * the maximum.
     */
    public static int getUserFilterMinAge() {
        return PreferenceUtil.getInt("user_min_age");
    }

    public static int getUserFilterMaxAge() {
        return PreferenceUtil.getInt("user_max_age");
    }

    public static int getUserMomentUnreadCount() {
        return PreferenceUtil.getInt("user_moment_unread_count");
    }

    public static int getUserSwitchType() {
        return PreferenceUtil.getInt("user_switch_type");
    }

    public static String getUserPaid() {
        return PreferenceUtil.getString("user_paid");
    }

    /**
     * The session token read by isLogin; empty or null means logged out.
     */
    public static String getToken() {
        return PreferenceUtil.getString("user_token");
    }

    public static void savePublishStatus(boolean isBack) {
        PreferenceUtil.setBoolean("publish_show", isBack);
    }

    public static boolean getPublishStatus() {
        return PreferenceUtil.getBoolean("publish_show");
    }

    public static boolean getUserPrivacyStatus() {
        return PreferenceUtil.getBoolean("user_privacy_status");
    }

    public static void saveUserPrivacyStatus(boolean status) {
        PreferenceUtil.setBoolean("user_privacy_status", status);
    }

    public static void saveUserHasReplaceDevice(boolean status) {
        PreferenceUtil.setBoolean("replace_device", status);
    }

    public static boolean getUserHasReplaceDevice() {
        return PreferenceUtil.getBoolean("replace_device");
    }

    public static void saveUserLoginStep(int type) {
        PreferenceUtil.setInt("login_step", type);
    }

    public static int getUserLoginStep() {
        return PreferenceUtil.getInt("login_step");
    }

    public static void saveUserBirthday(String birthday) {
        PreferenceUtil.setString("user_birthday", birthday);
    }

    public static String getUserBirthday() {
        return PreferenceUtil.getString("user_birthday");
    }

    public static void saveUserProvince(String province) {
        PreferenceUtil.setString("user_province", province);
    }

    public static String getUserProvince() {
        return PreferenceUtil.getString("user_province");
    }

    public static void saveUserCity(String city) {
        PreferenceUtil.setString("user_city", city);
    }

    public static String getUserCity() {
        return PreferenceUtil.getString("user_city");
    }

    public static void saveUserDistrict(String district) {
        PreferenceUtil.setString("user_district", district);
    }

    public static String getUserDistrict() {
        return PreferenceUtil.getString("user_district");
    }

    public static void saveUserNickname(String nickname) {
        PreferenceUtil.setString("user_nickname", nickname);
    }

    public static String getUserNickname() {
        return PreferenceUtil.getString("user_nickname");
    }

    public static void saveUserBlockStatus(boolean value) {
        PreferenceUtil.setBoolean("user_block", value);
    }

    public static boolean getUserBlockStatus() {
        return PreferenceUtil.getBoolean("user_block");
    }

    /**
     * Stores a raw millisecond timestamp. The dialog-time pairs below follow the same pattern,
     * leaving any once-per-period comparison to the caller.
     */
    public static void saveNotificationDialogTimeMillis(long value) {
        PreferenceUtil.setLong("last_notification_date", value);
    }

    public static long getNotificationDialogTimeMillis() {
        return PreferenceUtil.getLong("last_notification_date");
    }

    public static void saveDailySignDialogTimeMillis(long value) {
        PreferenceUtil.setLong("last_daily_sign_date", value);
    }

    public static long getDailySignDialogTimeMillis() {
        return PreferenceUtil.getLong("last_daily_sign_date");
    }

    public static void saveOneLoveDialogTimeMillis(long value) {
        PreferenceUtil.setLong("last_one_love_dialog_date", value);
    }

    public static long getOneLoveDialogTimeMillis() {
        return PreferenceUtil.getLong("last_one_love_dialog_date");
    }

    public static void saveUserVipTipsStatus(boolean value) {
        PreferenceUtil.setBoolean("user_vip_tips_show", value);
    }

    public static boolean getUserVipTipsStatus() {
        return PreferenceUtil.getBoolean("user_vip_tips_show");
    }

    public static void saveUserWarnTipsStatus(boolean value) {
        PreferenceUtil.setBoolean("user_warn_tips_show", value);
    }

    public static boolean getUserWarnTipsStatus() {
        return PreferenceUtil.getBoolean("user_warn_tips_show");
    }

    /**
     * Records the current time under a key built from userId, for example userId 42 gives
     * user_im_talk_42; a null userId yields user_im_talk_null through string concatenation.
     */
    public static void saveUserIMTalkInfo(String userId) {
        PreferenceUtil.setLong("user_im_talk_"+userId, System.currentTimeMillis());
    }

    /**
     * Reads the key saveUserIMTalkInfo builds, so both sides must pass the same userId string.
     */
    public static long getUserUserIMTalkInfo(String userId) {
        return PreferenceUtil.getLong("user_im_talk_"+userId);
    }

    public static void saveUserHeartCount(int count) {
        PreferenceUtil.setInt("user_heart_count", count);
    }

    public static int getUserHeartCount() {
        return PreferenceUtil.getInt("user_heart_count");
    }

    public static void saveUserPaySource(boolean source) {
        PreferenceUtil.setBoolean("user_pay_source",source);
    }

    public static boolean getUserPaySource() {
        return PreferenceUtil.getBoolean("user_pay_source");
    }

    public static void saveUserGuide(boolean show) {
        PreferenceUtil.setBoolean("user_show_guide",show);
    }

    public static boolean getUserGuide() {
        return PreferenceUtil.getBoolean("user_show_guide");
    }

    /**
     * Saves a boolean only, not coordinates, under user_location.
     */
    public static void saveUserLocation(boolean show) {
        PreferenceUtil.setBoolean("user_location",show);
    }

    public static boolean getUserLocation() {
        return PreferenceUtil.getBoolean("user_location");
    }
}
