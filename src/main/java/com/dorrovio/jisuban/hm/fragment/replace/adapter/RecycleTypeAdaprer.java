package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.SubCategoryBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

/**
 * Shows each sub-category entry's name and styles the row from its select flag. Unselected rows
 * get the light background with dark text, and selected rows get the colored background with white
 * text.
 */
public class RecycleTypeAdaprer extends BaseQuickAdapter<SubCategoryBean.ResultDTO, BaseViewHolder> {
    public RecycleTypeAdaprer(int layoutResId, @Nullable List<SubCategoryBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubCategoryBean.ResultDTO resultDTO) {
        TextView tv_rype = holder.findView(R.id.tv_rype);
        tv_rype.setText(resultDTO.getName());
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        // Each branch sets both the background and the text color, because a recycled view would
        // otherwise keep the color from whichever row it showed last.
        if (!resultDTO.isSelect()) {
            ll_item.setBackgroundResource(R.drawable.shape_f9faf9_4);
            tv_rype.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333));
        } else {
            ll_item.setBackgroundResource(R.drawable.shape_3ccd36_4);
            tv_rype.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }
    }
}
