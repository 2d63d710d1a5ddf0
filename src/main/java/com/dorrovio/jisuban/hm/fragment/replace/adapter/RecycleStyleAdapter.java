package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.SubCategoryBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

/**
 * Shows each sub-category entry's name and chooses the ll_item background from its select flag:
 * one drawable when the entry is unselected and another when it is selected.
 */
public class RecycleStyleAdapter extends BaseQuickAdapter<SubCategoryBean.ResultDTO, BaseViewHolder> {
    public RecycleStyleAdapter(int layoutResId, @Nullable List<SubCategoryBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubCategoryBean.ResultDTO resultDTO) {
        TextView tv_rype = holder.findView(R.id.tv_rype);
        tv_rype.setText(resultDTO.getName());
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        // Only the background follows the flag, and the text color stays as the layout sets it.
        // Since convert runs only on bind, a change to isSelect shows only after the adapter is
        // notified.
        if (!resultDTO.isSelect()) {
            ll_item.setBackgroundResource(R.drawable.shape_f9faf9_4);
        } else {
            ll_item.setBackgroundResource(R.drawable.shape_3ccd36_4);
        }
    }
}
