/*
 * Binds a shop's coupon rows with the description, an expiry line and a type label picked from the
 * numeric type code.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.DiscountCouponListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class ShopDiscountCouponAdapter extends BaseQuickAdapter<DiscountCouponListBean.ResultDTO.ListDTO, BaseViewHolder> {
    public ShopDiscountCouponAdapter(int layoutResId, List<DiscountCouponListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountCouponListBean.ResultDTO.ListDTO item) {
        TextView tvContent = (TextView) holder.findView(R.id.tv_content);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        TextView tvUse = (TextView) holder.findView(R.id.tv_use);
        TextView tvType = (TextView) holder.findView(R.id.tv_type);

        tvContent.setText(item.getDescription());
        // The prefix means "valid until". getGmtEnd is shown as returned, with no date formatting.
        tvTime.setText("有效期至：" + item.getGmtEnd());

        // The codes match DiscountCouponAdapter: 1 full-reduction, 2 exchange, 3 free shipping, 7
        // instant discount, 8 percentage discount. Other codes clear tvType's text.
        if (item.getType() == 1) {
            tvType.setText("满减券");
        } else if (item.getType() == 2) {
            tvType.setText("兑换券");
        } else if (item.getType() == 3) {
            tvType.setText("包邮券");
        } else if (item.getType() == 7) {
            tvType.setText("立减券");
        } else if (item.getType() == 8) {
            tvType.setText("打折券");
        } else {
            // The text is cleared rather than left as it was, so a recycled row with an unknown
            // code does not keep the label of the coupon it showed before.
            tvType.setText("");
        }

    }
}
