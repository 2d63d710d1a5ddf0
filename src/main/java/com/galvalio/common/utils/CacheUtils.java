package com.galvalio.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache directories (internal and external), which also hold the image cache.
 */
public class CacheUtils {

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
