/*
 * Holds the per-request image options, built by chained calls that each return the same instance.
 * Size, blur, radius, corner, watermark and resize settings are forwarded to an AliOssConfig that
 * this object owns. The loader later asks that AliOssConfig to format the URL. The remaining flags
 * stay here, and the loader reads them when it builds Glide RequestOptions, picks the request type
 * or chooses a target.
 */
package com.galvalio.common.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoaderConfig {

    /**
     * Passed as defaultResId to mean "no placeholder". Every consumer only uses ids above zero, so
     * -1 and the unset value 0 both skip the image.
     */
    public static final int DEFAULT_NO_IMAGE = -1;
    private AliOssConfig ossConfig;
    private int defaultResId;
    private int errorResId;
    private boolean skipMemoryCache;
    private ImageRequestListener listener;
    private boolean onlyRetrieveFromCache;
    private boolean sizeOriginal;
    private boolean asBitmap;
    private boolean isLoadByListener;
    private int duration;
    private String savePath;

    /**
     * Integer codes that getStrategy maps to Glide DiskCacheStrategy values. The field's unset
     * value 0 matches none of them.
     */
    public static final int DISK_CACHE_STRATEGY_ALL = 1;
    public static final int DISK_CACHE_STRATEGY_NONE = 2;
    public static final int DISK_CACHE_STRATEGY_DATA = 3;
    public static final int DISK_CACHE_STRATEGY_RESOURCE = 4;

    /**
     * Passed through unchanged by resizeType to the AliOssConfig. This class never reads them
     * itself.
     */
    public static final int RESIZE_TYPE_FILL = 0;
    public static final int RESIZE_TYPE_LFIT = 1; 
    public static final int RESIZE_TYPE_MFIT = 2; 

    private int strategy;

    private boolean decodeFormat565;

    private boolean circle;

    /**
     * Each config creates its own AliOssConfig, so size or blur calls on one instance never affect
     * another.
     */
    public ImageLoaderConfig() {
        ossConfig = new AliOssConfig();
    }

    public static ImageLoaderConfig create() {
        return new ImageLoaderConfig();
    }

    AliOssConfig getOssConfig() {
        return ossConfig;
    }

    /**
     * Returns the AliOssConfig produced by formatting. The loader then reads either getOssUrl or
     * formatPng from it.
     */
    AliOssConfig formatOssUrl(String url) {
        return ossConfig.formatOssUrl(url);
    }

    /**
     * Sets both the placeholder id and the error id. A later error call overrides only the error
     * id, while calling this after error discards the earlier error id.
     */
    public ImageLoaderConfig placeHolderAndError(int defaultResId) {
        this.defaultResId = defaultResId;
        this.errorResId = defaultResId;
        return this;
    }

    public ImageLoaderConfig error(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    int getDefaultResId() {
        return defaultResId;
    }

    int getErrorResId() {
        return errorResId;
    }

    int getDuration() {
        return duration;
    }

    public ImageLoaderConfig duration(int duration) {
        this.duration = duration;
        return this;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public ImageLoaderConfig skipMemoryCache() {
        this.skipMemoryCache = true;
        return this;
    }

    public boolean isOnlyRetrieveFromCache() {
        return onlyRetrieveFromCache;
    }

    public ImageLoaderConfig onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
        return this;
    }

    public boolean isSizeOriginal() {
        return sizeOriginal;
    }

    public ImageLoaderConfig addImageListener(ImageRequestListener listener) {
        this.listener = listener;
        return this;
    }

    ImageRequestListener getListener() {
        return listener;
    }

    /**
     * Kept here so the loader can apply Glide's SIZE_ORIGINAL override, and also forwarded so URL
     * formatting sees the same flag.
     */
    public ImageLoaderConfig sizeOriginal(boolean sizeOriginal) {
        this.sizeOriginal = sizeOriginal;
        ossConfig.sizeOriginal(sizeOriginal);
        return this;
    }

    public ImageLoaderConfig width(int width) {
        ossConfig.width(width);
        return this;
    }

    public ImageLoaderConfig height(int height) {
        ossConfig.height(height);
        return this;
    }

    public ImageLoaderConfig widthAndHeight(int width, int height) {
        ossConfig.width(width);
        ossConfig.height(height);
        return this;
    }

    public ImageLoaderConfig maxWidthAndHeight(int maxWidth, int maxHeight) {
        ossConfig.maxWidthAndHeight(maxWidth, maxHeight);
        return this;
    }

    public ImageLoaderConfig blurRAndBlurS(int blurR, int blurS) {
        ossConfig.blurRAndBlurS(blurR, blurS);
        return this;
    }

    public ImageLoaderConfig radius(int radius) {
        ossConfig.radius(radius);
        return this;
    }

    public ImageLoaderConfig corner(int corner) {
        ossConfig.corner(corner);
        return this;
    }

    public ImageLoaderConfig watermark(boolean enable, int position, String text) {
        ossConfig.watermark(enable, position, text);
        return this;
    }

    
    public ImageLoaderConfig resizeType(int resizeType) {
        ossConfig.setResizeType(resizeType);
        return this;
    }


    boolean isAsBitmap() {
        return asBitmap;
    }

    public boolean isCircle() {
        return circle;
    }

    /**
     * setCircle and circleCrop write the same flag. When it is set, the loader applies Glide's
     * circle-crop transform.
     */
    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public ImageLoaderConfig asBitmap() {
        asBitmap = true;
        return this;
    }

    public ImageLoaderConfig circleCrop() {
        circle = true;
        return this;
    }

    /**
     * When set, the loader sends the result into an empty target instead of the view, so only the
     * listener receives it.
     */
    public ImageLoaderConfig loadByListener() {
        isLoadByListener = true;
        return this;
    }

    boolean isLoadByListener() {
        return isLoadByListener;
    }

    String getSavePath() {
        return savePath;
    }

    /**
     * Read by download, which copies the downloaded file to this path when the path is non-empty.
     */
    public ImageLoaderConfig setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    /**
     * Maps the stored code to a Glide strategy; for example, setStrategy(3) yields DATA. Any other
     * code, including the default 0, yields null, and download then leaves Glide's default
     * strategy in place.
     */
    public DiskCacheStrategy getStrategy() {
        if (strategy == DISK_CACHE_STRATEGY_ALL) {
            return DiskCacheStrategy.ALL;
        } else if (strategy == DISK_CACHE_STRATEGY_NONE) {
            return DiskCacheStrategy.NONE;
        } else if (strategy == DISK_CACHE_STRATEGY_DATA) {
            return DiskCacheStrategy.DATA;
        } else if (strategy == DISK_CACHE_STRATEGY_RESOURCE) {
            return DiskCacheStrategy.RESOURCE;
        } else {
            return null;
        }
    }

    public ImageLoaderConfig setStrategy(int strategy) {
        this.strategy = strategy;
        return this;
    }

    
    /**
     * Makes the loader ask Glide for PREFER_RGB_565 decoding.
     */
    public ImageLoaderConfig decodeFormat565() {
        decodeFormat565 = true;
        return this;
    }

    boolean isDecodeFormat565() {
        return decodeFormat565;
    }
}
