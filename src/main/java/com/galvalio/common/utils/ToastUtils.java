/*
 * Shows short text messages, mostly through one static Toast that is created lazily and then
 * reused, so a newer message replaces the text of the current one. The showMessage variants post
 * their work to the main looper, so they can be called from any thread. The showTipMsg variants
 * run on the caller's thread. The context variants build a fresh centred Toast every time and
 * store it as the shared one.
 */
package com.galvalio.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.galvalio.common.CommonApplication;

public final class ToastUtils {

    private static Toast toast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
        // Throwing here means even a reflective call cannot create an instance.
        throw new RuntimeException("工具类不允许创建对象");
    }

    /**
     * The Toast made here starts with empty text and default gravity. Only the initShow paths set
     * centre gravity.
     */
    private static void init() {

        if (toast == null) {
            toast = Toast.makeText(CommonApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Always builds a new Toast and overwrites the shared field, so any later reuse in showMessage
     * keeps this Toast's centre gravity.
     */
    public static void initShow(CharSequence msg, int len) {
        toast = Toast.makeText(CommonApplication.getContext(), msg, len);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void initShow_context(CharSequence msg, int len, Context context) {
        toast = Toast.makeText(context, msg, len);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showTipMsg(String msgStr) {
        if (toast == null) {
            init();
        }
        toast.setText(msgStr);
        toast.show();
    }

    public static void showTipMsg(int msgId) {
        if (toast == null) {
            init();
        }
        toast.setText(msgId);
        toast.show();
    }

    public static void showMessage(CharSequence message) {
        showMessage(message, Toast.LENGTH_SHORT);
    }

    public static void showMessage_context(final CharSequence message, Context context) {
        showMessage_context(message, Toast.LENGTH_SHORT, context);
    }

    public static void showMessage(int messageResource) {
        showMessage(messageResource, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final CharSequence msg, final int len) {

        HANDLER.post(new Runnable() {
            public void run() {
                // Only the first call, or a call after toast is cleared, makes a new centred
                // Toast. Later calls just change the text and duration of the existing one.
                if (toast == null) {
                    initShow(msg, len);
                } else {
                    toast.setText(msg);
                    toast.setDuration(len);
                    toast.show();
                }
            }
        });
    }

    public static void showMessage_context(final CharSequence msg, final int len, final Context context) {

        HANDLER.post(new Runnable() {
            public void run() {
                initShow_context(msg, len, context);
            }
        });
    }

    public static void showMessage(int resourceID, int len) {
        // The string is resolved on the calling thread before the show work is posted to the main
        // thread.
        showMessage(CommonApplication.getContext().getString(resourceID), len);
    }

    public static void cancelMessage(){
    }
}
