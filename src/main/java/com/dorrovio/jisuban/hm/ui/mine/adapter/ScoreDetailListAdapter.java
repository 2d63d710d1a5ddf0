/*
 * Renders score history entries as list rows showing the item name, the creation time and the
 * score change, whose text color depends on the sign of the change.
 */
package com.dorrovio.jisuban.hm.ui.mine.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ScoreDetailBean;
import com.dorrovio.jisuban.hm.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ScoreDetailListAdapter extends BaseQuickAdapter<ScoreDetailBean.ResultDTO.ListDTO, BaseViewHolder> {

    public ScoreDetailListAdapter(int layoutResId, @Nullable List<ScoreDetailBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ScoreDetailBean.ResultDTO.ListDTO data) {
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_num = holder.findView(R.id.tv_num);

        tv_title.setText(data.getGoodsName());
        tv_time.setText(data.getGmtCreate());

        // Both branches set a color so that a recycled row never keeps the color of the entry it
        // showed before. A value above zero takes color_FF2F4B, while zero or a negative value
        // takes color_57B31C.
        if (data.getIntegral() > 0) {
            tv_num.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF2F4B));
        } else {
            tv_num.setTextColor(ContextCompat.getColor(getContext(), R.color.color_57B31C));
        }
        // The raw integral is divided by 100 before the 积分 suffix is appended.
        tv_num.setText((data.getIntegral()/100) + "积分");
    }

}
