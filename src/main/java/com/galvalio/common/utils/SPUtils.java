package com.galvalio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvalio.common.spreference.SerializableUtils;

/**
 * SharedPreferences helper used by AccountManger. Values are stored by their runtime type
 * (String, Integer, Boolean, Float, Long; anything else as its toString) and read back by the type
 * of the default value.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Stores a Serializable object; a failure to serialize leaves the old value.
     */
    public void saveObject(Context context, String key, Object object) {
        try {
            sp(context).edit().putString(key, SerializableUtils.serialize(object)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored under the key or it cannot be read back.
     */
    public <T> T readObject(Context context, String key, Class<T> clazz) {
        String value = sp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            return SerializableUtils.deSerialization(value, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
