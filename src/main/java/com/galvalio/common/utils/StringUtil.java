package com.galvalio.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Mainland mobile number: 11 digits starting with 13–19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Joins the items with "," (e.g. image URLs for a request); an empty or null list gives "".
     */
    public static String arrayToStrWithComma(List<String> list) {
        return initFormatListToStr(list);
    }

    /**
     * Joins each item's string form with ","; an empty or null list gives "".
     */
    public static String initFormatListToStr(List list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /**
     * Splits str at each separator (taken literally) into a new modifiable list, skipping empty
     * parts; null or empty input gives an empty list.
     */
    public static List<String> splitString(String str, String separator) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        for (String part : str.split(Pattern.quote(separator))) {
            if (!part.isEmpty()) {
                result.add(part);
            }
        }
        return result;
    }

    /**
     * Letters and digits, length characters long.
     */
    public static String getRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * True while the activity is alive (not finishing or destroyed).
     */
    public static boolean isActivityInStack(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * True when the URL's path (query ignored) ends with ".gif", in any case.
     */
    public static boolean isGifUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.toLowerCase().endsWith(".gif");
    }

    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Masks the middle four digits of an 11-digit number (13812345678 → 138****5678); any other
     * value is returned unchanged.
     */
    public static String setPhonetar(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
