/*
 * Binds a list of image strings to rows of the fixed item_publish_moment layout, loading each
 * through the shared ImageLoaderManager instance.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.image.ImageLoaderManager;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class PublishMomentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout is fixed here, so callers pass only the data list, which may be null.
     */
    public PublishMomentAdapter( @Nullable List<String> data) {
        super(R.layout.item_publish_moment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Null entries return early without touching the image view.
        if (item == null) {
            return;
        }
        ImageView im_img = holder.getView(R.id.iv_img);
        ImageLoaderManager.getInstance().loadImage(im_img,item);
    }
}
