/*
 * Adds up the bytes of every file under the internal and external cache directories, then formats
 * the total in the largest unit that keeps the number below 1024, with two decimals.
 */
package com.galvalio.common.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size of the app's cache directories (the ones CacheUtils clears), for display.
 */
public class ImageFileCache {

    /**
     * Formatted like "0.00KB", "1.50MB" or "1.20GB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when shared storage is unavailable; folderSize
        // counts that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        double kb = size / 1024d;
        // Example: 3,145,728 bytes is 3072 KB, which is not below 1024, so the result is 3.00MB.
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which is then counted as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
