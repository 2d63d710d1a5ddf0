/*
 * Shows one image in a zoomable PhotoView. newInstance puts the URL and the save flag into the
 * arguments Bundle, and initData reads them back. initView finds the views in the inflated
 * content, and loadData hands the view and the URL to the image loader. loadData therefore needs
 * mPhoto from initView and mPhotoUrl from initData to be set first.
 */
package com.dorrovio.jisuban.hm.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.common.base.BaseFragment;
import com.galvalio.common.image.ImageLoaderManager;
import com.galvalio.common.manager.EventBusManager;
import com.galvalio.common.widget.dialog.SaveImgDialog;
import com.dorrovio.jisuban.hm.R;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * 图片预览
 */
public class PhotoViewFragment extends BaseFragment {

    private PhotoView mPhoto;
    private String mPhotoUrl;
    private View mView;
    private boolean mIsCanSave;
    private Bitmap mWaterBitmap;
    private LinearLayout mContainer;
    private SaveImgDialog mSaveImgDialog;
    private boolean isClickSave;
    private long inSaveActTime;

    @Override
    public void reLogin(int code) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_view;
    }

    @Override
    public void initData() {
        if (getArguments() != null){
            // Keys must match the ones newInstance writes.
            mPhotoUrl = getArguments().getString("PHOTO_URL");
            mIsCanSave = getArguments().getBoolean("IS_CAN_SAVE",false);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        // The image view is looked up inside this fragment's own content view.
        mView = getContentView();
        mPhoto = mView.findViewById(R.id.pv_photo);
        mContainer = mView.findViewById(R.id.container);
    }

    @Override
    public void loadData() {
         // When no arguments were set, mPhotoUrl is still null and reaches the loader as null.
         ImageLoaderManager.getInstance().loadImage(mPhoto,mPhotoUrl);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegisterEventBus(this);
    }

    /**
     * Values go into arguments rather than fields because the framework keeps arguments when it
     * recreates the fragment, which a FragmentStatePagerAdapter may do for pages it has destroyed.
     */
    public static  PhotoViewFragment newInstance(String photoUrl,boolean isCanSave){
        PhotoViewFragment photoViewFragment = new PhotoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PHOTO_URL",photoUrl);
        bundle.putBoolean("IS_CAN_SAVE",isCanSave);
        photoViewFragment.setArguments(bundle);
        return photoViewFragment;
    }


}
