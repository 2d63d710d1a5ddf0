/*
 * Shows product cards for ClassfiyBean list entries: a rounded image loaded by Glide, the title,
 * the sold count and the price, in a layout the caller supplies.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ClassfiyBean;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ClassfiyAdapter extends BaseQuickAdapter<ClassfiyBean.ResultDTO.ResultDTOs.ListDTO, BaseViewHolder> {

    public ClassfiyAdapter(int layoutResId, @Nullable List<ClassfiyBean.ResultDTO.ResultDTOs.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassfiyBean.ResultDTO.ResultDTOs.ListDTO item) {
        RoundedImageView riv_shop = helper.findView(R.id.riv_shop);
        TextView tv_shop_title=helper.findView(R.id.tv_shop_title);
        TextView tv_active=helper.findView(R.id.tv_active);
        TextView tv_score=helper.findView(R.id.tv_score);
        TextView tv_sell_nun=helper.findView(R.id.tv_sell_nun);

        Glide.with(getContext()).load(item.getImg()).into(riv_shop);
        tv_shop_title.setText(item.getTitle());
        // Wraps the sales count in fixed text, e.g. a count of 12 becomes 已售12件.
        tv_sell_nun.setText("已售"+item.getSales()+"件");
        // The price is divided by 100 before display, so the bean holds it in hundredths of the
        // unit shown; e.g. a stored 1500 is reduced to 15.
        tv_score.setText("￥"+item.getPrice()/100);
    }
}
