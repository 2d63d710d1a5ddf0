/*
 * Binds each replace-type entry to an image and a caption. Glide loads the entry's image URL into
 * iv_replace, and the class name goes into tv_name.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ReplaceTypeBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class ReplaceTypeTwoAdapter extends BaseQuickAdapter<ReplaceTypeBean.ResultDTO, BaseViewHolder> {
    public ReplaceTypeTwoAdapter(int layoutResId, @Nullable List<ReplaceTypeBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReplaceTypeBean.ResultDTO resultDTO) {
        ImageView iv_replace = holder.findView(R.id.iv_replace);
        TextView tv_name = holder.findView(R.id.tv_name);
        Glide.with(getContext()).load(resultDTO.getImgUrl()).into(iv_replace);
        // The caption uses the class name, while ReplaceTypeOneAdapter binds the same entries
        // without any text.
        tv_name.setText(resultDTO.getClassName());
    }
}
