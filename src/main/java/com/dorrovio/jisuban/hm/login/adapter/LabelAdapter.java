/*
 * Binds each tag to a row, showing its name and styling it as selected or unselected from its
 * isEnabled flag.
 */
package com.dorrovio.jisuban.hm.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.LabelListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<LabelListBean.DataBean, BaseViewHolder> {
    public LabelAdapter(int layoutResId, List<LabelListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LabelListBean.DataBean item) {
        holder.setText(R.id.tv_title,item.getTagName());
        // Only isEnabled 1 counts as selected (shape_main_18radius background, white text). A
        // value of 0, or any other value, gets the shape_f8f8f8_18 background and color_333333
        // text.
        holder.setBackgroundResource(R.id.tv_title,item.getIsEnabled()==1?R.drawable.shape_main_18radius:R.drawable.shape_f8f8f8_18);
        holder.setTextColorRes(R.id.tv_title,item.getIsEnabled()==1? R.color.white:R.color.color_333333);
    }
}
