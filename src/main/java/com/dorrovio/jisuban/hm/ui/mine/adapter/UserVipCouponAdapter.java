/*
 * Lists member coupons as rows showing the coupon value and the coupon name with its count, and
 * holds a UserVipCouponUse listener that callers can set.
 */
package com.dorrovio.jisuban.hm.ui.mine.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.QueryMemberCouponListBean;
import com.dorrovio.jisuban.hm.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserVipCouponAdapter extends BaseQuickAdapter<QueryMemberCouponListBean.ResultDTO.ElseCouponResultDTO, BaseViewHolder> {
    /**
     * Set through UserVipCoupon and stays null until that method is called.
     */
    UserVipCouponUse userVipCouponUse;

    public void UserVipCoupon(UserVipCouponUse userVipCouponUse) {
        this.userVipCouponUse = userVipCouponUse;
    }

    public UserVipCouponAdapter(int layoutResId, @Nullable List<QueryMemberCouponListBean.ResultDTO.ElseCouponResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, QueryMemberCouponListBean.ResultDTO.ElseCouponResultDTO data) {
        TextView tv_money = holder.findView(R.id.tv_money);
        TextView tv_des = holder.findView(R.id.tv_des);
        TextView tv_user = holder.findView(R.id.tv_user);

        // The value divided by 100 is turned into text by concatenation, since setText takes a
        // CharSequence or a resource id rather than a plain number.
        tv_money.setText(data.getCouponValue() / 100 + "");
        // Example: a coupon named A with number 3 reads A (x3).
        tv_des.setText(data.getCouponName() + " (x" + data.getNumber() + ")");

    }

    public interface UserVipCouponUse {
        void CouponClick(int position);
    }
}
