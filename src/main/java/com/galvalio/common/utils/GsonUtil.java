/*
 * Serializes any object to JSON text through one shared, reused Gson instance.
 */
package com.galvalio.common.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String gsonString(Object object) {
        return GSON.toJson(object);
    }
}
