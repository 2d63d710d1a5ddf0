/*
 * Renders recharge payment records with the recharged account, the creation time and a status
 * label. The label is chosen from payStatus first and, for paid records, from liveRate.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.LivePayRecordBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<LivePayRecordBean.ResultDTO.RecordsDTO, BaseViewHolder> {


    public PayRecordAdapter(int layoutResId, List<LivePayRecordBean.ResultDTO.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LivePayRecordBean.ResultDTO.RecordsDTO item) {
        TextView tvObject = (TextView) holder.findView(R.id.tv_object);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        TextView tvType = (TextView) holder.findView(R.id.tv_type);

        // An account "A1" gives "为A1充值", meaning "recharge for A1".
        tvObject.setText("为" + item.getLiveAccount() + "充值");

        tvTime.setText(item.getCreateTime());

        // payStatus 0 is unpaid, 1 is paid and 2 is payment failed. Any other value falls to the
        // last branch and shows "refund succeeded".
        if (item.getPayStatus() == 0) {
            tvType.setText("未支付");
        } else if (item.getPayStatus() == 1) {
            // For a paid record, liveRate gives the recharge progress: 0 in progress, 1 succeeded,
            // 2 failed, 9 manual handling, 10 failed and then recharged by hand. Any other value
            // shows "offline recharge".
            if (item.getLiveRate() == 0) {
                tvType.setText("充值中");
            } else if (item.getLiveRate() == 1) {
                tvType.setText("充值成功");
            } else if (item.getLiveRate() == 2) {
                tvType.setText("充值失败");
            }else if (item.getLiveRate() == 9) {
                tvType.setText("人工处理");
            }else if (item.getLiveRate() == 10) {
                tvType.setText("充值失败-人工充值");
            }else {
                tvType.setText("线下充值");
            }
        } else if (item.getPayStatus() == 2) {
            tvType.setText("支付失败");
        } else {
            tvType.setText("退款成功");
        }

    }
}
