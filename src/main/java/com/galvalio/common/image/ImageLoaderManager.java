/*
 * Holds one process-wide image loader and forwards each image request to it. Callers first call
 * init with an Application and a loader implementation; init stores the loader and records the
 * screen size for later reads through the getters. Each load, download, preload and memory call
 * passes its arguments unchanged to that loader. Until init has supplied a non-null loader, these
 * calls return silently and the screen getters return 0.
 */
package com.galvalio.common.image;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.galvalio.common.utils.DisplayUtil;

/**
 * @brief 加载器管理，使用单例加载，用户可自定义图片加载方式
 */
public class ImageLoaderManager {
    /**
     * Pixel sizes read from the Application during init; both stay 0 until init runs.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Delegate set by init. While it is null, every request method below returns without doing
     * anything, so requests made before init are dropped.
     */
    private ImageLoaderInterface mImageLoader;

    /**
     * The instance is built the first time ImageHolder is touched, which is the first call here.
     * JVM class initialization makes that creation happen once, with no explicit locking.
     */
    public static ImageLoaderManager getInstance() {
        return ImageHolder.INSTANCE;
    }

    /**
     * Calling init again replaces the loader and reads the screen size again. Passing a null
     * loader turns the request methods back into no-ops.
     */
    public void init(Application app, ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        mScreenWidth = DisplayUtil.getScreenWidth(app);
        mScreenHeight = DisplayUtil.getScreenHeight(app);
    }

    private static class ImageHolder {
        private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public void loadLocalImage(ImageView imageView, String uri) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.loadLocalImage(imageView, uri);
    }

    public void loadLocalImage(ImageView imageView, String uri, ImageLoaderConfig config) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.loadLocalImage(imageView, uri, config);
    }

    public void loadDrawableImage(ImageView imageView, int drawableId) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.loadDrawableImage(imageView, drawableId);
    }

    public void loadImage(ImageView imageView, String uri) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.loadImage(imageView, uri);
    }

    public void loadImageBlur(ImageView imageView, String uri) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.loadImageBlur(imageView, uri);
    }

    public void loadImageOssBlur(ImageView imageView, String uri) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.loadImageOssBlur(imageView, uri);
    }

    public void loadImage(ImageView imageView, String uri, int defaultId) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.loadImage(imageView, uri, defaultId);
    }

    public void loadImage(ImageView imageView, String uri, int width, int height) {
        // Delegates with -1 as defaultId. What -1 means is decided by the installed loader, and
        // the null check happens in the called overload.
        loadImage(imageView, uri, -1, width, height);
    }

    public void loadImage(ImageView imageView, String uri, int defaultId, int width, int height) {
        if (mImageLoader == null) {
            return;
        }
        
        mImageLoader.loadImage(imageView, uri, defaultId, width, height);
    }

    public void loadImage(ImageView imageView, String uri, ImageLoaderConfig config) {
        if (mImageLoader == null) {
            return;
        }
        
        mImageLoader.loadImage(imageView, uri, config);
    }

    /**
     * The listener is handed on unchanged; its callbacks fire only if the installed loader invokes
     * them.
     */
    public void download(Context context, String uri, String code, ImageRequestListener listener) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.download(context, uri, code, listener);
    }

    public void download(Context context, String uri, ImageLoaderConfig config) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.download(context, uri, config);
    }

    public void preloadImage(Context context, String uri, ImageLoaderConfig config) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.preloadImage(context, uri, config);
    }

    /**
     * Both memory hooks only forward the Application and, for trimMemory, the level. They do
     * nothing when no loader is set.
     */
    public void lowMemory(Application application) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.lowMemory(application);
    }

    public void trimMemory(Application application, int level) {
        if (mImageLoader == null) {
            return;
        }

        mImageLoader.trimMemory(application, level);
    }
}
