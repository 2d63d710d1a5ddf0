package com.galvalio.common.utils;

import android.content.Context;

/**
 * Holder of SharedPreferencesUtil, the context-bound form of SPUtils used by the splash screen.
 */
public class MySharedPreferences {

    public static class SharedPreferencesUtil {
        private static SharedPreferencesUtil instance;
        private final Context context;

        private SharedPreferencesUtil(Context context) {
            this.context = context.getApplicationContext();
        }

        public static synchronized SharedPreferencesUtil getInstance(Context context) {
            if (instance == null) {
                instance = new SharedPreferencesUtil(context);
            }
            return instance;
        }

        /**
         * Stored by the value's type, as SPUtils.put does.
         */
        public void saveData(String key, Object data) {
            SPUtils.getInstance().put(context, key, data);
        }

        /**
         * Read by the type of defValue, as SPUtils.get does.
         */
        public Object getData(String key, Object defValue) {
            return SPUtils.getInstance().get(context, key, defValue);
        }
    }
}
