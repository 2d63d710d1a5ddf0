/*
 * Shows each image URL string in iv_img, loading it with Glide tied to the activity given at
 * construction rather than the adapter's own context.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class ReplaceBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Holds the activity passed to the constructor. Glide ties its loads to that activity's
     * lifecycle, so the loads stop when the activity is destroyed.
     */
    Activity activitys;
    public ReplaceBottomAdapter(int layoutResId, @Nullable List<String> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activitys = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ImageView iv_img = holder.findView(R.id.iv_img);
        Glide.with(activitys).load(s).into(iv_img);
    }
}
