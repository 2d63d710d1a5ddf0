/*
 * Implements the image-loading interface on top of Glide. Each call is first checked against the
 * view and its Activity. getBuilder then turns the ImageLoaderConfig settings into RequestOptions
 * and a formatted URL, and the request goes either into the view or into an empty target. GIF URLs
 * without radius or blur settings take a separate path through DownloadGif, which downloads the
 * raw file and shows it as a GifDrawable, using the view's tag to drop results that no longer
 * match. download and preloadImage run with no view and report only to the config's
 * ImageRequestListener, while lowMemory and trimMemory forward memory callbacks to Glide.
 */
package com.galvalio.common.image;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.galvalio.common.utils.FileUtils;
import com.galvalio.common.utils.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;

import jp.wasabeef.glide.transformations.BlurTransformation;

import pl.droidsonroids.gif.GifDrawable;

/**
 *
 * 加载
 */
public class ImageLoaderImpl implements ImageLoaderInterface {

    @Override
    public void loadLocalImage(ImageView view, String url) {
        loadLocalImage(view, url, null);
    }

    @Override
    public void loadLocalImage(ImageView view, String url, ImageLoaderConfig config) {
        if (!isValid(view)) {
            return;
        }
        // Unlike loadImage, an empty url here returns without setting any placeholder.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestManager manager = Glide.with(view);
        // With a null config, getBuilder loads the raw url; otherwise the url is formatted through
        // the config.
        RequestBuilder request = getBuilder(url, new RequestOptions(), manager, config);
        request.into(view);
    }

    @Override
    public void loadDrawableImage(ImageView view, int resId) {
        if (!isValid(view)) {
            return;
        }
        // Resource ids at or below zero are ignored. The memory cache is skipped for every
        // drawable load here.
        if (resId > 0) {
            Glide.with(view.getContext()).load(resId).apply(new RequestOptions().skipMemoryCache(true)).into(view);
        }
    }

    @Override
    public void loadImage(ImageView view, String url) {
        // DEFAULT_NO_IMAGE is -1, so no placeholder or error image is set unless a config supplies
        // one.
        loadImage(view, url, ImageLoaderConfig.DEFAULT_NO_IMAGE, null);
    }

    @Override
    public void loadImage(ImageView view, String url, int defaultResId) {
        loadImage(view, url, defaultResId, null);
    }

    @Override
    public void loadImage(ImageView view, String url, ImageLoaderConfig config) {
        loadImage(view, url, ImageLoaderConfig.DEFAULT_NO_IMAGE, config);
    }

    @Override
    public void loadImage(ImageView view, String url, int defaultResId, int width, int height) {
        // Formats the url once, using a throwaway AliOssConfig that carries the size. Because null
        // is passed on as the config, the result is used as is and not formatted again.
        AliOssConfig config = new AliOssConfig().widthAndHeight(width, height).formatOssUrl(url);
        // With no config, a GIF always goes to DownloadGif here, which matches the config == null
        // branch of the private loadImage.
        if (StringUtil.isGifUrl(url)) {
            new DownloadGif(view, config.getOssUrl(), defaultResId, null).downloadGifAndShow();
        } else {
            loadImage(view, config.getOssUrl(), defaultResId, null);
        }
    }

    /**
     * Returns false for a null view, a view without a context, or a view whose Activity is
     * finishing or destroyed. This keeps Glide from being asked to start a load bound to a dead
     * Activity. Non-Activity contexts always pass.
     */
    private static boolean isValid(View view) {
        if (view == null) {
            return false;
        }
        Context context = view.getContext();
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
            if (activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    
    /**
     * Writes config flags onto the options passed in. As a result, placeholder or error ids that
     * the caller already put there are replaced whenever the config has its own positive ids.
     */
    private RequestBuilder getBuilder(String url, RequestOptions options, RequestManager manager, ImageLoaderConfig config) {
        RequestBuilder request;
        if (config != null) {
            String ossUrl;
            // GIF URLs reach here from loadImage only when radius or blur is set, and also from
            // loadLocalImage and preloadImage. They are loaded through the formatPng result rather
            // than getOssUrl.
            if (StringUtil.isGifUrl(url)) {
                ossUrl = config.formatOssUrl(url).formatPng();
            } else {
                ossUrl = config.formatOssUrl(url).getOssUrl();
            }
            if (config.isSizeOriginal()) {
                options.override(Target.SIZE_ORIGINAL);
            }

            if (config.isSkipMemoryCache()) {
                options.skipMemoryCache(config.isSkipMemoryCache());
            }

            // Ids at or below zero leave any earlier placeholder or error image in place.
            if (config.getDefaultResId() > 0) {
                options.placeholder(config.getDefaultResId());
            }

            if (config.getErrorResId() > 0) {
                options.error(config.getErrorResId());
            }

            if (config.isOnlyRetrieveFromCache()) {
                options.onlyRetrieveFromCache(config.isOnlyRetrieveFromCache());
            }

            if (config.isCircle()) {
                options.apply(RequestOptions.circleCropTransform());
            }

            if (config.isDecodeFormat565()) {
                options.format(DecodeFormat.PREFER_RGB_565);
            }

            // asBitmap changes the request type, which decides whether listeners receive a Bitmap
            // or a Drawable.
            if (config.isAsBitmap()) {
                request = manager.asBitmap().load(ossUrl).apply(options);
            } else {
                request = manager.load(ossUrl).apply(options);
            }

            // The cross-fade is a drawable transition, so bitmap requests skip it, as do durations
            // at or below zero.
            if (config.getDuration() > 0 && !config.isAsBitmap()) {
                request.transition(DrawableTransitionOptions.withCrossFade(config.getDuration()));
            }

        } else {
            // Without a config, the url is loaded unformatted and no transition is set.
            request = manager.load(url).apply(options);
        }
        return request;
    }

    @Override
    public void loadImageOssBlur(ImageView view, String url) {
        // Appends a fixed processing query string to the url and loads it through the no-config
        // path.
        loadImage(view, url + "?x-oss-process=style/586_869_blur.jpg");
    }

    @Override
    public void loadImageBlur(ImageView view, String url) {
        if (!isValid(view)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestManager manager = Glide.with(view);
        // Blur is applied on the device by a Glide bitmap transform, unlike loadImageOssBlur,
        // which only changes the url.
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(85));
        manager.load(url).apply(options).into(view);
    }

    
    /**
     * Central display path behind the public loadImage overloads.
     */
    private void loadImage(ImageView view, String url, int defaultResId, final ImageLoaderConfig config) {
        // A GIF goes to DownloadGif when there is no config, or when radius and blur are both at
        // or below zero. A GIF with radius or blur falls through to Glide. This check runs before
        // isValid and the empty-url check, which DownloadGif repeats on its own.
        if (StringUtil.isGifUrl(url) && (config == null || (config.getOssConfig().getRadius() <= 0 && config.getOssConfig().getBlurR() <= 0))) {
            new DownloadGif(view, url, defaultResId, config).downloadGifAndShow();
            return;
        }
        if (!isValid(view)) {
            return;
        }
        // An empty url shows a fallback image at once instead of starting a request.
        if (TextUtils.isEmpty(url)) {
            setDefaultAndErrorImage(view, defaultResId, config);
            return;
        }
        RequestManager manager = Glide.with(view);
        RequestOptions options = new RequestOptions();
        // The caller's id serves as both placeholder and error image. getBuilder may then replace
        // either one with a positive id from the config.
        if (defaultResId > 0) {
            options.placeholder(defaultResId);
            options.error(defaultResId);
        }
        RequestBuilder request = getBuilder(url, options, manager, config);
        if (config != null) {
            // The listeners return false, so Glide still delivers the result to the target. Only
            // exceptions thrown in onResourceReady are caught; those from onLoadFailed are not.
            final ImageRequestListener listener = config.getListener();
            if (listener != null) {
                if (config.isAsBitmap()) {
                    request.addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            listener.onLoadFailed(e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                listener.onResourceReady(resource);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });
                } else {
                    request.addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            listener.onLoadFailed(e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                listener.onResourceReady(resource);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });
                }
            }

            // The empty target takes the result without drawing it, so the view stays untouched
            // and the listener is the only consumer.
            if (config.isLoadByListener()) {
                request.into(new CustomTarget() {
                    @Override
                    public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Object resource, @androidx.annotation.Nullable Transition transition) {

                    }
                });
            } else {
                request.into(view);
            }
        } else {
            request.into(view);
        }
    }

    @Override
    public void download(Context context, String url, String savePath, ImageRequestListener listener) {
        if (context == null) {
            return;
        }
        // Wraps the path and listener in a new config. No disk strategy is set on it, so
        // getStrategy returns null.
        download(context, url, ImageLoaderConfig.create().setSavePath(savePath).addImageListener(listener));
    }

    
    @Override
    public void download(Context context, String url, final ImageLoaderConfig imageConfig) {
        if (context == null) {
            return;
        }
        // Glide's default disk strategy stays in effect unless the config's code maps to one.
        RequestOptions options = new RequestOptions();
        if (imageConfig.getStrategy() != null) {
            options.diskCacheStrategy(imageConfig.getStrategy());
        }
        // downloadOnly yields the cached File instead of a decoded image.
        Glide.with(context).downloadOnly().load(url).apply(options).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                if (imageConfig != null && imageConfig.getListener() != null) {
                    imageConfig.getListener().onLoadFailed(e);
                }
                // Both callbacks return true, so Glide does not pass the result on to the empty
                // CustomTarget.
                return true;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (imageConfig == null) {
                    return true;
                }
                // The copy call runs before the listener is notified.
                if (!TextUtils.isEmpty(imageConfig.getSavePath())) {
                    FileUtils.copyFile(resource.getAbsolutePath(), imageConfig.getSavePath());
                }
                if (imageConfig.getListener() != null) {
                    imageConfig.getListener().onResourceReady(resource);
                }
                return true;
            }
        }).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @androidx.annotation.Nullable Transition<? super File> transition) {

            }

            @Override
            public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void preloadImage(Context context, String url, ImageLoaderConfig config) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Bound to the given context rather than to a view, so isValid is not consulted.
        RequestManager manager = Glide.with(context);
        RequestOptions options = new RequestOptions();
        // Builds options the same way loadImage does, but adds no caller placeholder.
        RequestBuilder request = getBuilder(url, options, manager, config);
        if (config != null) {
            final ImageRequestListener listener = config.getListener();
            if (listener != null) {
                if (config.isAsBitmap()) {
                    request.addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            listener.onLoadFailed(e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                listener.onResourceReady(resource);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });
                } else {
                    request.addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            listener.onLoadFailed(e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                listener.onResourceReady(resource);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });
                }
            }
        }
        // The result goes into an empty target, so the load runs with no view and is seen only by
        // the listener, if one is set.
        request.into(new CustomTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @androidx.annotation.Nullable Transition transition) {

            }

            @Override
            public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void lowMemory(Application application) {
        Glide.with(application).onLowMemory();
    }

    @Override
    public void trimMemory(Application application, int level) {
        // Passes the level straight to Glide's RequestManager.
        Glide.with(application).onTrimMemory(level);
    }

    /**
     * Chooses the fallback in this order: a positive defaultResId, then the config's positive
     * default id, then its positive error id. If none is positive, the view is left unchanged.
     */
    private static void setDefaultAndErrorImage(ImageView view, int defaultResId, ImageLoaderConfig config) {
        if (defaultResId > 0) {
            view.setImageResource(defaultResId);
        } else if (config != null) {
            if (config.getDefaultResId() > 0) {
                view.setImageResource(config.getDefaultResId());
            } else if (config.getErrorResId() > 0) {
                view.setImageResource(config.getErrorResId());
            }
        }
    }

    
    /**
     * Downloads a GIF file through Glide and shows it as a GifDrawable. It holds the view only
     * through a WeakReference, so a pending download does not keep the view reachable.
     */
    private static class DownloadGif {

        private String url;
        private int defaultResId;
        private WeakReference<ImageView> reference;
        private ImageRequestListener listener;
        private ImageLoaderConfig imageConfig;

        /**
         * The caller's id wins. The config's default id is used only when the caller's id is not
         * positive.
         */
        public DownloadGif(ImageView view, String url, int defaultResId, ImageLoaderConfig imageConfig) {
            this.url = url;
            if (defaultResId > 0) {
                this.defaultResId = defaultResId;
            } else if (imageConfig != null && imageConfig.getDefaultResId() > 0) {
                this.defaultResId = imageConfig.getDefaultResId();
            }
            this.imageConfig = imageConfig;
            reference = new WeakReference<>(view);
        }

        public void downloadGifAndShow() {
            // The view may already have been collected; isValid then sees null and nothing
            // happens.
            final ImageView view = reference.get();
            if (!isValid(view)) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                setDefaultAndErrorImage(view, defaultResId, imageConfig);
                return;
            }
            // Formatting happens here for the private loadImage path. The width/height overload
            // passes an already formatted url with a null config.
            if (imageConfig != null) {
                url = imageConfig.formatOssUrl(url).getOssUrl();
            }
            // The tag records which url the view should show. The placeholder is set only when the
            // tag differs, so reloading the same url does not reset the image; for example, tag
            // "a.gif" with new url "b.gif" updates the tag and shows the placeholder.
            if (defaultResId > 0) {
                Object tag = view.getTag();
                if (tag == null || !tag.equals(url)) {
                    view.setTag(url);
                    view.setImageResource(defaultResId);
                }
            } else if (view.getTag() instanceof String) {
                view.setTag(url);
            }
            // Snapshot of the formatted url, compared against the view's tag when the file
            // arrives.
            final String finalUrl = url;
            if (imageConfig != null) {
                listener = imageConfig.getListener();
            }
            Glide.with(view).downloadOnly().load(url).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // Reads the weak reference again, since the view may be gone by the time the
                    // download fails.
                    ImageView view = reference.get();
                    if (defaultResId > 0 && isValid(view)) {
                        setDefaultAndErrorImage(view, defaultResId, imageConfig);
                    }
                    if (listener != null) {
                        // The listener receives a new generic exception, not Glide's.
                        listener.onLoadFailed(new Exception("load gif failed"));
                    }
                    return true;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    ImageView imageView = reference.get();
                    // With isLoadByListener set, display is skipped, but the listener is still
                    // called below.
                    if (isValid(imageView) && (imageConfig == null || !imageConfig.isLoadByListener())) {
                        Object tag = imageView.getTag();
                        if (tag instanceof String) {
                            // A mismatched tag means the view has been rebound to another url
                            // meanwhile, so this stale file is not shown.
                            if (TextUtils.equals(finalUrl, (String) tag)) {
                                loadGifDrawable(imageView, resource);
                            }
                        } else {
                            loadGifDrawable(imageView, resource);
                        }
                    }
                    try {
                        if (listener != null) {
                            listener.onResourceReady(resource);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }).into(new SimpleTarget<File>() {

                @Override
                public void onResourceReady(@NonNull File resource, @androidx.annotation.Nullable Transition<? super File> transition) {

                }

            });
        }

        private void loadGifDrawable(ImageView view, File resource) {
            try {
                // If the file cannot be decoded as a GIF, the exception is only printed, and the
                // view keeps its current image.
                GifDrawable gifDrawable = new GifDrawable(resource);
                gifDrawable.setLoopCount(65530);
                view.setImageDrawable(gifDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
