/*
 * Shows each string item as an image in a GifImageView through Glide and reports taps by position
 * to a GifImageViewClick listener registered with GifImageClick.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ImageRecycleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    GifImageViewClick viewClick;

    public ImageRecycleAdapter(int layoutReaid, List<String> data) {
        super(layoutReaid, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        int position = baseViewHolder.getLayoutPosition();
        GifImageView iv_img = baseViewHolder.findView(R.id.iv_img);
        // For an empty or null item the pending Glide request is cleared and the drawable removed,
        // so a reused row does not keep the previous image.
        if (!TextUtils.isEmpty(item)) {
            Glide.with(getContext()).load(item).into(iv_img);
        } else {
            Glide.with(getContext()).clear(iv_img);
            iv_img.setImageDrawable(null);
        }
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound; the listener must already
                // be set.
                viewClick.ImageVclick(position);
            }
        });
    }

    public interface GifImageViewClick {
        public void ImageVclick(int position);
    }

    public void GifImageClick(GifImageViewClick gifImageViewClick) {
        this.viewClick = gifImageViewClick;
    }
}
