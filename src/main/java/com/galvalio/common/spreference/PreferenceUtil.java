/*
 * Every getter and setter goes through the one static SharedPreferences that init opens. init must
 * therefore run before any other call, or that call throws NullPointerException.
 */
package com.galvalio.common.spreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static key-value store for the user's session values (UserManager), kept in one
 * SharedPreferences file. init runs from CommonApplication.onCreate. Missing keys read as "",
 * 0, 0L or false.
 */
public class PreferenceUtil {
    private static final String FILE_NAME = "common_preference";
    /**
     * Null until init. It is opened from the application context, so no Activity is held.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * A null value removes the key, which then reads back as "".
     */
    public static void setString(String key, String value) {
        // apply writes to disk in the background, but a later get in the same process already sees
        // the new value.
        sp.edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        // A key stored with a different type throws ClassCastException here.
        return sp.getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public static void setLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void clear() {
        // Removes every key in the file, not only the session values.
        sp.edit().clear().apply();
    }
}
