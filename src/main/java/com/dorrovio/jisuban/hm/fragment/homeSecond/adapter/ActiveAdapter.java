/*
 * Binds each active-list entry to a row that shows one picture. BaseQuickAdapter inflates the
 * layout id given to the constructor, and convert loads the entry's image URL into the row's
 * iv_img view with Glide.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.AllActiveBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class ActiveAdapter  extends BaseQuickAdapter<AllActiveBean.ResultDTO ,BaseViewHolder> {

    public ActiveAdapter(int layoutResId, @Nullable List<AllActiveBean.ResultDTO> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, AllActiveBean.ResultDTO resultDTO) {
        ImageView ivImg = holder.findView(R.id.iv_img);
        // Glide is tied to the adapter's context, so each load follows that context's lifecycle.
        Glide.with(getContext()).load(resultDTO.getImgUrl()).into(ivImg);
    }
}
