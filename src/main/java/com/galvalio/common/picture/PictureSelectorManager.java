/*
 * Eager singleton that builds a PictureSelector request for images from an Activity. Both entry
 * points start in gallery or camera mode. They then share one configure step (Glide loading, pick
 * limit, single or multiple mode, crop) and start the screen with forResult, which delivers the
 * picks to the listener. The nested engine lets the library draw its thumbnails and previews
 * through Glide.
 */
package com.galvalio.common.picture;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Opens PictureSelector's album or camera for images. maxNum above 1 allows several picks;
 * isCircle adds a circular crop (avatars). Results arrive through the listener.
 */
public class PictureSelectorManager {
    private static final PictureSelectorManager INSTANCE = new PictureSelectorManager();

    private PictureSelectorManager() {
    }

    public static PictureSelectorManager getInstance() {
        return INSTANCE;
    }

    /**
     * The gallery's own camera tile is hidden, so this entry picks from the album only.
     */
    public void openPhotoAlbumWithActivity(Activity activity, int maxNum, boolean isCircle, OnResultCallbackListener<LocalMedia> listener) {
        configure(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()), maxNum, isCircle)
                .isCamera(false)
                .forResult(listener);
    }

    public void openCameraWithActivity(Activity activity, int maxNum, boolean isCircle, OnResultCallbackListener<LocalMedia> listener) {
        configure(PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()), maxNum, isCircle)
                .forResult(listener);
    }

    /**
     * Example: maxNum 1 gives SINGLE mode, and maxNum 9 gives MULTIPLE with up to 9 picks.
     * isCircle switches cropping and the circular dimmed layer together, so there is no square
     * crop path.
     */
    private PictureSelectionModel configure(PictureSelectionModel model, int maxNum, boolean isCircle) {
        return model.imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(maxNum)
                .selectionMode(maxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isEnableCrop(isCircle)
                .circleDimmedLayer(isCircle);
    }

    /**
     * Loads the selector's thumbnails and previews with Glide.
     */
    private static final class GlideEngine implements ImageEngine {
        /**
         * The engine holds no state, so one shared instance serves every selector request.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers and grid cells are center-cropped to fill their cells, while the
            // previews above follow the ImageView's own scale type.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
