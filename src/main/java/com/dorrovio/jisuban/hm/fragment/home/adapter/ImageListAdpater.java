/*
 * Shows a list of image sources, loading each string into the row's iv_img view with Glide.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class ImageListAdpater extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdpater(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView ivImg = (ImageView) holder.findView(R.id.iv_img);
        // Glide.with(getContext()) ties the request to the adapter's context. Loading into the
        // same ImageView replaces any pending load left from the row's previous item.
        Glide.with(getContext()).load(item).into(ivImg);
    }
}
