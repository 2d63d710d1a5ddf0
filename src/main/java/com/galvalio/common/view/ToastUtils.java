package com.galvalio.common.view;

import android.content.Context;

/**
 * Short toast for screens; shown through utils.ToastUtils on the UI thread.
 */
public final class ToastUtils {

    private ToastUtils() {
        throw new RuntimeException("工具类不允许创建对象");
    }

    public static void show(Context context, String msg) {
        com.galvalio.common.utils.ToastUtils.showMessage_context(msg, context);
    }
}
