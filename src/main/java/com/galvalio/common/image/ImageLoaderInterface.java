/*
 * Declares the image-loading operations: showing network, local or resource images in an ImageView
 * with optional defaults, size and ImageLoaderConfig settings; blurring; downloading or preloading
 * without a view; and forwarding memory callbacks. ImageLoaderImpl is the Glide-backed
 * implementation.
 */
package com.galvalio.common.image;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

/**
 *
 * 加载
 */
public interface ImageLoaderInterface {

    
    void loadLocalImage(ImageView imageView, String url);

    
    void loadLocalImage(ImageView imageView, String url, final ImageLoaderConfig config);

    void loadDrawableImage(ImageView imageView, int resId);

    void loadImage(ImageView imageView, String url);

    
    void loadImage(ImageView imageView, String url, int defaultResId);

    
    void loadImage(ImageView imageView, String url, final ImageLoaderConfig config);

    
    void loadImage(ImageView imageView, String url, int defaultResId, int width, int height);

    
    void loadImageOssBlur(ImageView imageView, String url);

    
    void loadImageBlur(ImageView imageView, String url);

    
    /**
     * This form builds a config from savePath and listener. The config form can also carry a disk
     * cache strategy.
     */
    void download(Context context, String url, String savePath, final ImageRequestListener listener);

    
    void download(Context context, String url, final ImageLoaderConfig config);

    void preloadImage(Context context, String url, final ImageLoaderConfig config);

    
    void lowMemory(Application application);

    void trimMemory(Application application, int level);

}
