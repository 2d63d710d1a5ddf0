/*
 * Request manager whose builders are GlideRequest and whose stored default options are
 * GlideOptions. as() is the one place where new GlideRequest instances are made; the parent's
 * asBitmap, asGif, asDrawable, load, download and asFile reach it, which is why casting their
 * results holds. setRequestOptions wraps a plain RequestOptions in GlideOptions before storing it.
 */
package com.galvalio.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * RequestManager that hands out GlideRequest builders and GlideOptions
 */
public class GlideRequests extends RequestManager {

    /**
     * Requests started from this manager follow the given lifecycle.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The only factory for builders here; the other builder methods reach it through the parent.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
        @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Merges the options onto the current defaults, while setDefaultRequestOptions below replaces
     * them; both are synchronized to match the parent.
     */
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(
        @NonNull RequestOptions options) {
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(
        @NonNull RequestOptions options) {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    /**
     * Added to each request this manager starts.
     */
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(
        @NonNull RequestListener<Object> listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    /**
     * The parent builds this through as(Bitmap.class), so the result is a GlideRequest.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * The load overloads produce Drawable output by default; call asBitmap or asGif first for
     * another type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(
        @DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Gives File output with the source data kept in the disk cache; download sets the model on
     * such a request.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * A plain RequestOptions is copied into a new GlideOptions through apply instead of being
     * stored directly, so the stored defaults keep the subclass type.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
