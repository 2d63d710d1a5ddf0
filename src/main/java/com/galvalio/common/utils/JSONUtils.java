package com.galvalio.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class JSONUtils {

    /**
     * Parses a JSON array into a new modifiable list; null or empty text gives an empty list.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Gson gson = new Gson();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
