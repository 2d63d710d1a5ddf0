/*
 * Binds each top-level type entry into a row: its name, and an icon loaded by Glide from its image
 * URL. The item's select flag picks the name colour, textColorHint when selected and color_333333
 * otherwise, so a changed flag shows only after the row is bound again.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.YhTopTypeBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class YhMoreAdapter extends BaseQuickAdapter<YhTopTypeBean.ResultDTO, BaseViewHolder> {
    public YhMoreAdapter(int layoutResId, List<YhTopTypeBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YhTopTypeBean.ResultDTO item) {
        TextView tv_name = (TextView)holder.findView(R.id.tv_name);
        ImageView iv_type = (ImageView)holder.findView(R.id.iv_type);
        tv_name.setText(item.getName());
        Glide.with(getContext()).load(item.getImgUrl()).into(iv_type);
        // Both branches set a colour, so a recycled row never keeps the colour of the item it
        // showed before.
        if (item.isSelect()){
            tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorHint));
        }else {
            tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        }
    }
}
