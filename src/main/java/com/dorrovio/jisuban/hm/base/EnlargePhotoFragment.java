/*
 * One page of the enlarged photo viewer: it shows a single image from a path or URL with
 * pinch-zoom and closes the hosting activity on a tap. getInstance packs the path and the full
 * list into the argument Bundle, and initData reads them back, hooks a PhotoViewAttacher to the
 * ImageView and loads the image as a bitmap with Glide. When the bitmap arrives the attacher is
 * refreshed so it works against the new image.
 */
package com.dorrovio.jisuban.hm.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvalio.common.base.BaseFragment;
import com.dorrovio.jisuban.hm.R;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoViewAttacher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnlargePhotoFragment extends BaseFragment {
    ImageView ivImage;
    private List<String> mPhotos = new ArrayList<>();
    public static final String PATH = "path";

    public static EnlargePhotoFragment getInstance(String path, List<String> photos) {
        EnlargePhotoFragment enlargePhotoFragment = new EnlargePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        // The list is stored through the Serializable cast and read back with getStringArrayList
        // under the same key.
        bundle.putSerializable(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO, (Serializable) photos);
        enlargePhotoFragment.setArguments(bundle);
        return enlargePhotoFragment;
    }

    @Override
    public void initData() {
        mPhotos = getArguments().getStringArrayList(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO);
        String url = getArguments().getString(PATH);
        ivImage = (ImageView) getContentView().findViewById(R.id.iv_image);
        // Created before the load so the tap listener can be set at once, and final so the Glide
        // callback can call update on it.
        final PhotoViewAttacher mAttacher = new PhotoViewAttacher(ivImage);
        // The 480 by 800 SimpleTarget asks Glide for a bitmap at that target size instead of
        // measuring the view.
        Glide.with(getActivity()).asBitmap().load(url).into(new SimpleTarget<Bitmap>(480, 800) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivImage.setImageBitmap(resource);
                // Refreshes the attacher after the bitmap is set, so its zoom and fit follow the
                // newly loaded image instead of the empty view.
                mAttacher.update();
            }
        });
        mAttacher.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (getActivity() instanceof PicturePreviewActivity) {
                    getActivity().finish();
                    // No enter animation, and toast_out as the exit animation of the closing
                    // screen.
                    getActivity().overridePendingTransition(0, R.anim.toast_out);
                } else {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.toast_out);
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void reLogin(int errorType) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_enlager_photo;
    }
}
