/*
 * Turns a link-tool JSON string into beans in two stages. parseLinkToolBean reads the outer type
 * and keeps params as raw text, and that text is then passed to parseLinkToolParamsBean to fill
 * the individual fields.
 */
package com.galvalio.common.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 链接工具 --- 解析
 */
public class ParseLinkToolBean {

    /**
     * Returns null only for null or empty input. Malformed JSON is printed and still yields a bean
     * with nothing set, so callers cannot rely on null alone to detect bad input.
     */
    public static LinkToolBean parseLinkToolBean(String obj) {
        if (TextUtils.isEmpty(obj))
            return null;

        // Spaces between tokens are valid JSON; those inside values (nickName, webUrl) are kept.
        obj = obj.trim();

        LinkToolBean bean = new LinkToolBean();
        try {
            JSONObject jsonObj = new JSONObject(obj);
            // LinkToolBean
            if (jsonObj.has("type")) {
                // optInt coerces numeric strings, so "type":"3" gives 3, while non-numeric text
                // gives 0.
                int type = jsonObj.optInt("type");
                bean.setType(type);
            }
            if (jsonObj.has("params")) {
                // When params is a nested object, optString returns its JSON text, which is the
                // form parseLinkToolParamsBean expects.
                String params = jsonObj.optString("params");
                bean.setParams(params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static LinkToolParamsBean parseLinkToolParamsBean(String params) {
        if (TextUtils.isEmpty(params))
            return null;

        LinkToolParamsBean bean = new LinkToolParamsBean();
        try {
            JSONObject jsonObj = new JSONObject(params);
            if (jsonObj.has("webUrl")) {
                String webUrl = jsonObj.optString("webUrl");
                bean.setWebUrl(webUrl);
            }
            if (jsonObj.has("nickName")) {
                String nickName = jsonObj.optString("nickName");
                bean.setNickName(nickName);
            }
            // Each has() guard leaves absent keys at the bean's own defaults; a non-numeric
            // momentId or userId becomes 0 through optInt.
            if (jsonObj.has("momentId")) {
                int momentId = jsonObj.optInt("momentId");
                bean.setMomentId(momentId);
            }
            if (jsonObj.has("userId")) {
                int userId = jsonObj.optInt("userId");
                bean.setUserId(userId);
            }
            if (jsonObj.has("orderNo")) {
                String orderNo = jsonObj.optString("orderNo");
                bean.setOrderNo(orderNo);
            }
            if (jsonObj.has("isFromOutside")) {
                boolean isFromOutside = jsonObj.optBoolean("isFromOutside");
                bean.setFromOutside(isFromOutside);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

}
