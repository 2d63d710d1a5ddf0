/*
 * Shows the innermost entries of a filter response as plain text rows. The constructor passes the
 * row layout and the starting list to BaseQuickAdapter, and convert writes each item's title into
 * tv_text.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.FilterBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class MoneyZeroAdapter  extends BaseQuickAdapter<FilterBean.ResultDTO.ChildrenListDTO.ChildrenArrayDTO ,BaseViewHolder> {

    public MoneyZeroAdapter(int layoutResId, @Nullable List<FilterBean.ResultDTO.ChildrenListDTO.ChildrenArrayDTO> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, FilterBean.ResultDTO.ChildrenListDTO.ChildrenArrayDTO item) {
        TextView tvText = holder.findView(R.id.tv_text);
        // If the title is null, the TextView is left empty, because TextView treats null text as
        // empty.
        tvText.setText(item.getTitle());
    }
}
