/*
 * Loads each image string in the list into its row's image view with Glide.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class PublishImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PublishImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        // Null entries return before binding, so no load starts for them and the view is not
        // touched.
        if (item == null) {
            return;
        }
        ImageView iv_img = holder.findView(R.id.iv_img);

        Glide.with(getContext())
                .load(item)
                .into(iv_img);
    }
}
