/*
 * Shows each image URL string in the list in the iv_img view of the given row layout, loading it
 * with Glide. RecycleShosePriceAdapter builds one of these for every row it binds, using that
 * row's result list.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class RecyclePriceImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecyclePriceImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ImageView iv_img = holder.findView(R.id.iv_img);
        // Glide is tied to the adapter's own context, so it fetches and decodes the image
        // asynchronously.
        Glide.with(getContext()).load(s).into(iv_img);
    }
}
