/*
 * Binds a grid of goods that shows only each item's image and price.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class YhHomeAdapter extends BaseQuickAdapter<YhMoreTypeBean.ResultDTO.ListDTO, BaseViewHolder> {
    public YhHomeAdapter(int layoutResId, List<YhMoreTypeBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YhMoreTypeBean.ResultDTO.ListDTO item) {
        ImageView ivImage = (ImageView) holder.findView(R.id.iv_iamge);
        TextView tvPrice= (TextView) holder.findView(R.id.tv_price);

        Glide.with(getContext()).load(item.getSpuImg()).into(ivImage);
        // Dividing by 100.0 keeps the cents, so 1990 shows "¥19.9". A round value such as 2000
        // shows "¥20.0", because a double always prints a decimal part.
        tvPrice.setText("¥"+item.getPrice()/100.0);

    }
}
