/*
 * Tracks open BaseActivity instances in a static, insertion-ordered map keyed by a caller-supplied
 * string, alongside a separately set top activity. Callers register with push and remove with pop.
 * The finish methods walk the map and close matches through finishKey, which leaves entries in
 * place, so the map shrinks only when pop is called.
 */
package com.galvalio.common.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galvalio.common.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

public class MCActivityManager {

    //当前的top
    private static Activity topActivity;

    //key:类名  value:Activity
    private static LinkedHashMap<String, BaseActivity> mActivities = new LinkedHashMap<>();


    public static Activity getTopActivity() {
        return topActivity;
    }

    /**
     * Set only by callers; push and pop never change it.
     */
    public static void setTopActivity(Activity topActivity) {
        MCActivityManager.topActivity = topActivity;
    }

    /**
     * A key already present is ignored, so the first instance registered under that key stays
     * until pop removes it.
     */
    public static void push(String key, BaseActivity act) {
        if (!mActivities.containsKey(key)) {
            mActivities.put(key, act);
        }
    }

    public static void pop(String key) {
        mActivities.remove(key);
    }

    /**
     * TextUtils.equals also matches two nulls; at most one key can match, since map keys are
     * unique.
     */
    public static void finish(String aClass) {
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            Logger.i("finish  key:" + entry.getKey() + "," + "value:" + entry.getValue());
            String key = String.valueOf(entry.getKey());
            if (TextUtils.equals(aClass, key)) {
                finishKey(key);
            }
        }
    }

    public static void finishAll() {
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            Logger.i("finishAll  key:" + entry.getKey() + "," + "value:" + entry.getValue());
            String key = String.valueOf(entry.getKey());
            finishKey(key);
        }
    }

    public static void finishAllExclude(String clsName) {
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Logger.i("finishAllExclude  key:" + key + "," + "value:" + entry.getValue());
            if (TextUtils.equals(key, clsName)) {
                continue;
            }
            finishKey(key);
        }
    }

    /**
     * Walks in registration order, finishing every entry registered after clsName. Returns true
     * if clsName is present, or false after finishing all entries.
     */
    public static boolean bring2Front(String clsName) {
        return bring2FrontExclude(clsName, null);
    }

    /**
     * Example: keys A, B, C, D in that order, clsName B, excludeClsName D. A is kept because B has
     * not been reached yet, B itself is kept, C is finished and D is skipped. If clsName is
     * absent, every key except the excluded one is finished and false is returned.
     */
    public static boolean bring2FrontExclude(String clsName, String excludeClsName) {
        boolean present = mActivities.containsKey(clsName);
        boolean reached = false;
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (TextUtils.equals(key, excludeClsName)) {
                continue;
            }
            if (TextUtils.equals(key, clsName)) {
                reached = true;
                continue;
            }
            if (present && !reached) {
                continue;
            }
            Logger.i("finishTopOfAct target:" + clsName + "  ,key:" + key + "," + "value:" + entry.getValue());
            finishKey(key);
        }
        return present;
    }

    public static void log() {
        Logger.e("mare log act stack ");
        for (Map.Entry<String, BaseActivity> entry : mActivities.entrySet()) {
            Logger.e("mare log act stack  key:" + entry.getKey() + "," + "value:" + entry.getValue());
        }
    }


    /**
     * Looks the key up twice and calls finishStatic before finish; the key must be in the map,
     * since get returns null otherwise.
     */
    private static void finishKey(String key) {
        mActivities.get(key).finishStatic();
        mActivities.get(key).finish();
    }

    /**
     * Compares fully qualified class names, so it is true only when topActivity is exactly cls,
     * not a subclass; it returns false if cls or topActivity is null.
     */
    public static boolean isActivityTop(Class cls, Context context) {
        if (cls != null && topActivity != null && topActivity.getClass() != null && topActivity.getClass().getName() != null && cls.getName() != null) {
            return topActivity.getClass().getName().equals(cls.getName());
        }
        return false;
    }
}
