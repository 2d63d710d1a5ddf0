/*
 * Binds each charge option to a row showing its face value, a price that combines cash and points,
 * and a background that marks whether the option is selected.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.LivingTypeBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class ChargeAdapter extends BaseQuickAdapter<LivingTypeBean.ResultDTO, BaseViewHolder> {


    public ChargeAdapter(int layoutResId, List<LivingTypeBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LivingTypeBean.ResultDTO item) {
        LinearLayout llItem = (LinearLayout) holder.findView(R.id.ll_item);
        TextView tvNoney = (TextView) holder.findView(R.id.tv_noney);
        TextView tvActualMoney = (TextView) holder.findView(R.id.tv_actual_money);

        // If getProduct_value returns an integer type, / 100 drops the remainder, so 5000 shows as
        // "50元".
        tvNoney.setText(item.getProduct_value() / 100+"元");
        // Dividing the price by 100.0 keeps the fraction, so a price of 1990 shows as "¥19.9". The
        // points part uses / 100, like the face value.
        tvActualMoney.setText("¥" + item.getProduct_price() / 100.0+"+"+ item.getProduct_gold()/100+"积分");

        // Both branches set a background, so a recycled row never keeps the previous option's
        // look.
        if (item.getSelect()){
            llItem.setBackgroundResource(R.drawable.shape_pay_charge);
        }else {
            llItem.setBackgroundResource(R.drawable.shape_f1f1f1_4);
        }
    }
}
