/*
 * Loads a remote image as a Bitmap through Glide and hands it to a caller-supplied listener
 * instead of a view. asyncDownloadPic starts the request and returns at once; the outcome arrives
 * later through OnLoadBitmapListener.
 */
package com.galvalio.common.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideDownloadNotificationPicHelper {
    /**
     * 异步下载图片
     *
     * @param context  上下文
     * @param url      图片路径
     * @param listener 下载成功或失败后的回调
     */
    public static void asyncDownloadPic(Context context, String url, int screenWidth, int screenHeight, OnLoadBitmapListener listener){
        // submit decodes to the given width and height; the FutureTarget it returns is not kept,
        // so the request cannot be cancelled from here.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>(){
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A null listener is allowed; the result is then dropped.
                        if(listener != null){
                            listener.onFailed(e);
                        }
                        // Returning false leaves Glide's normal handling of the target in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if(listener != null){
                            listener.onSuccess(resource);
                        }
                        return false;
                    }
                }).submit(screenWidth, screenHeight);
    }

    /**
     * Callback pair for asyncDownloadPic; onFailed receives the GlideException from the load.
     */
    public interface OnLoadBitmapListener{
        void onSuccess(Bitmap resource);
        void onFailed(Exception e);
    }

}
