/*
 * Binds phone recharge coupons with the face value, coupon name and expiry time, each taken
 * straight from the item.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.TelephoneCouponBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class TelephoneCouponAdapter extends BaseQuickAdapter<TelephoneCouponBean.ResultDTO, BaseViewHolder> {
    public TelephoneCouponAdapter(int layoutResId, List<TelephoneCouponBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TelephoneCouponBean.ResultDTO item) {
        TextView tvMoney = (TextView) holder.findView(R.id.tv_money);
        TextView tvType = (TextView) holder.findView(R.id.tv_type);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);

        // The leading "" makes a String. With a plain int, setText would pick the overload that
        // takes a string resource id. If the value is an integer type, / 100 truncates, so 1050
        // shows "10".
        tvMoney.setText(""+item.getCouponValue()/100);
        tvType.setText(item.getCouponName());
        // The expiry is shown exactly as returned.
        tvTime.setText(item.getExpireTime());

    }
}
