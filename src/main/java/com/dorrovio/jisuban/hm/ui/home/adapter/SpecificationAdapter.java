/*
 * Lists product specifications, each row showing the SKU name, price plus points price, stock and
 * delivery mode, with delete and edit buttons. Both buttons report the row's position to the
 * SpecificaClick listener set through SpecificationClick, which must be set before the first tap.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.BarterSetBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class SpecificationAdapter extends BaseQuickAdapter<BarterSetBean, BaseViewHolder> {

    SpecificaClick specilClick;

    public void SpecificationClick(SpecificaClick specilClick) {
        this.specilClick = specilClick;
    }

    public SpecificationAdapter(int layoutResId, @Nullable List<BarterSetBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BarterSetBean barterSetBean) {
        TextView tv_specif = holder.findView(R.id.tv_specif);
        TextView tv_num = holder.findView(R.id.tv_num);
        TextView tv_pricc = holder.findView(R.id.tv_pricc);
        TextView tv_inventory = holder.findView(R.id.tv_inventory);
        TextView tv_delete = holder.findView(R.id.tv_delete);
        TextView tv_edit = holder.findView(R.id.tv_edit);

        tv_specif.setText(barterSetBean.getSkuName());

        // Both amounts are divided by 100 before display, so a stored price of 1500 appears as 15,
        // followed by "+", the points amount and "积分".
        tv_pricc.setText("¥" + barterSetBean.getPrice() / 100 + "+" + barterSetBean.getGoldPrice() / 100 + "积分");
        // Appending an empty string turns the value into text, so setText uses its CharSequence
        // overload rather than treating an int as a resource id.
        tv_num.setText(barterSetBean.getStock() + "");
        // Delivery 0 shows "包邮"; every other value shows "到付".
        if (barterSetBean.getDelivery() == 0) {
            tv_inventory.setText("包邮");
        } else {
            tv_inventory.setText("到付");
        }

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The position is read when the tap happens, so it still matches the row after
                // items above it are added or removed.
                specilClick.ItemDelete(holder.getLayoutPosition());
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                specilClick.ItemEdit(holder.getLayoutPosition());
            }
        });
    }

    public interface SpecificaClick {
        void ItemDelete(int layoutPosition);

        void ItemEdit(int layoutPosition);
    }
}
