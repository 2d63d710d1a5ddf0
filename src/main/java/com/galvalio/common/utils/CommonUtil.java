package com.galvalio.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommonUtil {

    /**
     * Puts the text on the clipboard.
     */
    public static void copys(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * The app's versionName, or "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Two decimals, cut off rather than rounded: 1.239 gives "1.23", 2 gives "2.00".
     */
    public static String popularityTwoDown(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Strikes the text through (an old price).
     */
    public static void setCenterFlags(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
