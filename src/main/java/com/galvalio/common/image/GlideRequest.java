/*
 * Narrows Glide's RequestBuilder so that each chained option returns GlideRequest rather than the
 * base type, which keeps a call chain typed from start to end. Each override calls the parent
 * method and casts its result; none adds behaviour of its own. New instances come from
 * GlideRequests.as, or from the copy constructor when a request switches its resource type. The
 * casts rely on the parent returning this builder or a clone of it, and a clone keeps the runtime
 * class.
 */
package com.galvalio.common.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * RequestBuilder whose chained calls return GlideRequest
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {

    /**
     * Copies the model, options and settings of another builder but decodes to transcodeClass;
     * getDownloadOnlyRequest uses it to switch to File.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by GlideRequests.as; the request manager passed here tracks the request and can pause
     * or clear it.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a File-typed copy with the download-only options, so download requests keep the
     * GlideRequest type.
     */
    @Override
    @NonNull
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Scales the target size by the factor; Glide rejects values outside 0 to 1.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float p0) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean p0) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean p0) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(p0);
    }

    /**
     * With true, a load that misses both the memory and the disk cache fails instead of fetching
     * the source.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean p0) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy p0) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority p0) {
        return (GlideRequest<TranscodeType>) super.priority(p0);
    }

    /**
     * The placeholder shows while the load runs; fallback and error, below, cover a null model and
     * a failed load.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable p0) {
        return (GlideRequest<TranscodeType>) super.placeholder(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int p0) {
        return (GlideRequest<TranscodeType>) super.placeholder(p0);
    }

    /**
     * Shown when the model is null, in place of the error drawable.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable p0) {
        return (GlideRequest<TranscodeType>) super.fallback(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int p0) {
        return (GlideRequest<TranscodeType>) super.fallback(p0);
    }

    /**
     * Shown when the load fails.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable p0) {
        return (GlideRequest<TranscodeType>) super.error(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int p0) {
        return (GlideRequest<TranscodeType>) super.error(p0);
    }

    /**
     * Theme used to resolve drawable resource IDs such as the placeholder and error.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme p0) {
        return (GlideRequest<TranscodeType>) super.theme(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean p0) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(p0);
    }

    /**
     * Fixes the decode size regardless of the target view's size; the one-argument form below uses
     * the same value for both sides.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int p0, int p1) {
        return (GlideRequest<TranscodeType>) super.override(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int p0) {
        return (GlideRequest<TranscodeType>) super.override(p0);
    }

    /**
     * The key is mixed into the cache key, so changing it forces a fresh load of the same model.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key p0) {
        return (GlideRequest<TranscodeType>) super.signature(p0);
    }

    /**
     * Stores a typed option that decoders and encoders read.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> p0, @NonNull Y p1) {
        return (GlideRequest<TranscodeType>) super.set(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> p0) {
        return (GlideRequest<TranscodeType>) super.decode(p0);
    }

    /**
     * Used when a transformed Bitmap is written to the disk cache, together with encodeQuality.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat p0) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int p0) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(p0);
    }

    /**
     * Time in microseconds of the video frame to decode.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(long p0) {
        return (GlideRequest<TranscodeType>) super.frame(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat p0) {
        return (GlideRequest<TranscodeType>) super.format(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy p0) {
        return (GlideRequest<TranscodeType>) super.downsample(p0);
    }

    /**
     * Timeout in milliseconds for network fetches.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(int p0) {
        return (GlideRequest<TranscodeType>) super.timeout(p0);
    }

    /**
     * The optional forms skip resource types that have no matching transformation instead of
     * requiring one.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(
        @NonNull Transformation<Bitmap> p0) {
        return (GlideRequest<TranscodeType>) super.transform(p0);
    }

    /**
     * Applies the transformations in the given order as one combined transformation.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(
        @NonNull Transformation<Bitmap>... p0) {
        return (GlideRequest<TranscodeType>) super.transform(p0);
    }

    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transforms(
        @NonNull Transformation<Bitmap>... p0) {
        return (GlideRequest<TranscodeType>) super.transforms(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalTransform(
        @NonNull Transformation<Bitmap> p0) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(p0);
    }

    /**
     * Registers the transformation only for resources of class p0, skipping types it does not fit.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> p0, @NonNull
        Transformation<Y> p1) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> p0,
        @NonNull Transformation<Y> p1) {
        return (GlideRequest<TranscodeType>) super.transform(p0, p1);
    }

    /**
     * Clears transformations, including ones that would be applied by default.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * Merges another options object onto this one; values set there win over values set here.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> p0) {
        return (GlideRequest<TranscodeType>) super.apply(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super
        TranscodeType> p0) {
        return (GlideRequest<TranscodeType>) super.transition(p0);
    }

    /**
     * Replaces any listeners already set, whereas addListener below appends to them.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> p0) {
        return (GlideRequest<TranscodeType>) super.listener(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> p0) {
        return (GlideRequest<TranscodeType>) super.addListener(p0);
    }

    /**
     * Request started in place of this one when this one fails.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(
        @Nullable RequestBuilder<TranscodeType> p0) {
        return (GlideRequest<TranscodeType>) super.error(p0);
    }

    /**
     * Request run alongside this one and shown until this one finishes.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(
        @Nullable RequestBuilder<TranscodeType> p0) {
        return (GlideRequest<TranscodeType>) super.thumbnail(p0);
    }

    @NonNull
    @SafeVarargs
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> thumbnail(
        @Nullable RequestBuilder<TranscodeType>... p0) {
        return (GlideRequest<TranscodeType>) super.thumbnail(p0);
    }

    /**
     * Loads the same model at that fraction of the target size as a thumbnail.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(float p0) {
        return (GlideRequest<TranscodeType>) super.thumbnail(p0);
    }

    /**
     * Each load overload sets the model to fetch; a later load call replaces an earlier one.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object p0) {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap p0) {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable p0) {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String p0) {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri p0) {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File p0) {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    /**
     * The integer is treated as a raw or drawable resource ID.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer p0) {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @Deprecated
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL p0) {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] p0) {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    /**
     * Copies the builder so that options can be changed on the copy without touching this one.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
