/*
 * Builds ACTION_SEND intents for text or a bitmap and sends each one to a fixed share screen of
 * the package in WX_PACKAGE. Picture shares first write the bitmap into the device's image gallery
 * through MediaStore, then send the returned content URI as EXTRA_STREAM. Every share ends in
 * start, which names the target component and turns a missing app into a toast instead of a crash.
 * The single instance holds no state.
 */
package com.galvalio.common.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Shares to WeChat through the system share intent of the installed WeChat app (chat or Moments
 * screen). Without WeChat a toast says so.
 */
public class WxShareUtils {
    /**
     * Package and activity names of the two explicit share targets; start pairs WX_PACKAGE with
     * one of the screen names.
     */
    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String WX_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WX_TIMELINE = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final WxShareUtils INSTANCE = new WxShareUtils();

    private WxShareUtils() {
    }

    public static WxShareUtils getInstance() {
        return INSTANCE;
    }

    public void shareTextWechatFriend(Context context, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        start(context, intent, WX_FRIEND);
    }

    public void sharePictureToWechatFriend(Context context, Bitmap bitmap) {
        sharePicture(context, bitmap, null, WX_FRIEND);
    }

    public void sharePictureToTimeLine(Context context, Bitmap bitmap) {
        sharePicture(context, bitmap, null, WX_TIMELINE);
    }

    /**
     * The url goes with the picture as its text.
     */
    public void sharePictureToTimeLine(Context context, Bitmap bitmap, String url) {
        sharePicture(context, bitmap, url, WX_TIMELINE);
    }

    private void sharePicture(Context context, Bitmap bitmap, String text, String screen) {
        // insertImage saves a copy into the shared gallery and returns its content URI as a
        // string, or null on failure, which stops the share with a toast.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (path == null) {
            ToastUtils.showMessage("图片保存失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        start(context, intent, screen);
    }

    private void start(Context context, Intent intent, String screen) {
        intent.setComponent(new ComponentName(WX_PACKAGE, screen));
        // NEW_TASK lets start be called from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessage("请先安装微信");
        }
    }
}
