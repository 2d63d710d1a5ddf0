/*
 * Shows only an image for each replace-type entry, loading the entry's image URL into iv_replace
 * with Glide. ReplaceTypeTwoAdapter binds the same entry type but also shows the class name.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ReplaceTypeBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class ReplaceTypeOneAdapter extends BaseQuickAdapter<ReplaceTypeBean.ResultDTO, BaseViewHolder> {
    public ReplaceTypeOneAdapter(int layoutResId, @Nullable List<ReplaceTypeBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReplaceTypeBean.ResultDTO resultDTO) {
        ImageView iv_replace = holder.findView(R.id.iv_replace);
        // Glide takes the adapter's context and loads the image asynchronously, so a slow download
        // does not block binding.
        Glide.with(getContext()).load(resultDTO.getImgUrl()).into(iv_replace);
    }
}
