/*
 * Binds the goods of a type into rows that show an image, a name, a sold line and a price divided
 * by 100.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class YhClassAdapter extends BaseQuickAdapter<YhMoreTypeBean.ResultDTO.ListDTO, BaseViewHolder> {
    public YhClassAdapter(int layoutResId, List<YhMoreTypeBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YhMoreTypeBean.ResultDTO.ListDTO item) {
        RoundedImageView riv_shop = holder.findView(R.id.riv_shop);
        TextView tv_shop_title = holder.findView(R.id.tv_shop_title);
        TextView tv_active = holder.findView(R.id.tv_active);
        TextView tv_score = holder.findView(R.id.tv_score);
        TextView tv_sell_nun = holder.findView(R.id.tv_sell_nun);

        Glide.with(getContext()).load(item.getSpuImg()).into(riv_shop);
        tv_shop_title.setText(item.getName());
        // The number placed between 已售 and 件 is the value of getStock.
        tv_sell_nun.setText("已售" + item.getStock() + "件");
        // Dividing by the double 100.00 keeps the fraction. A price of 1999 shows as ￥19.99, and
        // 1500 shows as ￥15.0 because Double.toString keeps one decimal place.
        tv_score.setText("￥" + item.getPrice() / 100.00);
    }
}
