/*
 * Shows step records, one row per entry, with the update time as given and the step count as text.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.SportListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class SportDataAdapter extends BaseQuickAdapter<SportListBean.ResultDTO.ListDTO, BaseViewHolder> {
    public SportDataAdapter(int layoutResId, @Nullable List<SportListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SportListBean.ResultDTO.ListDTO bean) {
        TextView tv_sport = holder.findView(R.id.tv_sport);
        TextView tv_data = holder.findView(R.id.tv_data);

        tv_data.setText(bean.getUpdateTime());
        // Concatenating with "" turns the step count into a string, so setText does not look it up
        // as a resource id.
        tv_sport.setText("" + bean.getStepNum());
    }
}
