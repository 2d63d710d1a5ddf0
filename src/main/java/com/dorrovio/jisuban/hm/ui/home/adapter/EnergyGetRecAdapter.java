/*
 * Lists energy reward records, one row per EnergyFinishListBean entry, showing the task name, the
 * creation time and a signed amount.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.EnergyFinishListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class EnergyGetRecAdapter extends BaseQuickAdapter<EnergyFinishListBean.ResultDTO.ListDTO, BaseViewHolder> {

    public EnergyGetRecAdapter(int layoutResId, @Nullable List<EnergyFinishListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyFinishListBean.ResultDTO.ListDTO item) {
        TextView tv_title = helper.findView(R.id.tv_title);
        TextView tv_time=helper.findView(R.id.tv_time);
        TextView tv_num=helper.findView(R.id.tv_num);

        // A fixed suffix marking an energy-value reward is appended to the task name.
        tv_title.setText(item.getTaskName()+"能量值奖励");
        tv_time.setText(item.getCreateTime());
        // A plus sign is added in front, e.g. an amount of 5 shows as +5.
        tv_num.setText("+"+item.getAmount());
    }
}
