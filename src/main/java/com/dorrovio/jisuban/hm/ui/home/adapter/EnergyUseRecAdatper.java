/*
 * Lists energy spending records from the same EnergyFinishListBean entry type as the reward list,
 * showing the task name, the time and the amount with no added prefix or suffix.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.EnergyFinishListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class EnergyUseRecAdatper extends BaseQuickAdapter<EnergyFinishListBean.ResultDTO.ListDTO, BaseViewHolder> {
    public EnergyUseRecAdatper(int layoutResId, @Nullable List<EnergyFinishListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyFinishListBean.ResultDTO.ListDTO item) {
        TextView tv_title = helper.findView(R.id.tv_title);
        TextView tv_time=helper.findView(R.id.tv_time);
        TextView tv_num=helper.findView(R.id.tv_num);

        tv_title.setText(item.getTaskName());
        tv_time.setText(item.getCreateTime());
        // The amount is shown as it is, e.g. 5 shows as 5, without the plus sign the reward list
        // adds.
        tv_num.setText(item.getAmount()+"");
        // The text colour is set on every bind, so each recycled row draws the amount in
        // color_333.
        tv_num.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333));

    }
}
