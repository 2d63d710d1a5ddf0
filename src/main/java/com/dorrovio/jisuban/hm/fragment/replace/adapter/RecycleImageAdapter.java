/*
 * Loads each string item into the row's ImageView with Glide, using the adapter's context.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class RecycleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecycleImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        ImageView iv_img=(ImageView)baseViewHolder.findView(R.id.iv_img);

        // Glide's into() replaces any earlier request on the reused view, so a recycled row shows
        // only its new item.
        Glide.with(getContext()).load(item).into(iv_img);
    }
}
