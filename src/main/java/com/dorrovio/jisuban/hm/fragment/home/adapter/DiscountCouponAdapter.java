/*
 * Binds each coupon row with its description, an expiry line and a type label chosen from the
 * numeric type code. The label mapping is the same one ShopDiscountCouponAdapter uses.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.FreeMailCouponListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class DiscountCouponAdapter extends BaseQuickAdapter<FreeMailCouponListBean.ResultDTO, BaseViewHolder> {
    public DiscountCouponAdapter(int layoutResId, List<FreeMailCouponListBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FreeMailCouponListBean.ResultDTO item) {

        TextView tvType = (TextView) holder.findView(R.id.tv_type);
        TextView tvContent = (TextView) holder.findView(R.id.tv_content);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);

        tvContent.setText(item.getDescription());

        // The prefix means "valid until". getGmtEnd is shown exactly as returned, with no date
        // formatting.
        tvTime.setText("有效期至：" + item.getGmtEnd());

        // The type codes map to labels: 1 full-reduction, 2 exchange, 3 free shipping, 7 instant
        // discount, 8 percentage discount. Any other code clears tvType's text.
        if (item.getType() == 1){
            tvType.setText("满减券");
        }else if (item.getType() == 2){
            tvType.setText("兑换券");
        }else if (item.getType() == 3){
            tvType.setText("包邮券");
        }else if (item.getType() == 7){
            tvType.setText("立减券");
        }else if (item.getType() == 8){
            tvType.setText("打折券");
        }else {
            // Rows are recycled, so the text is cleared rather than left alone. Otherwise an
            // unknown code would keep showing the label of the item the row showed before.
            tvType.setText("");
        }

    }
}
