/*
 * Renders the user's own listings: the image, the name, a price built from release cash and points
 * prices, stock and communication counts, and action buttons chosen by listing status. Four
 * buttons pass the bind-time row position to the PublistItemCLick host registered through
 * PublishItemLick. The status branch decides which buttons a user can reach. Every branch sets all
 * five status-driven views, so a recycled row carries no earlier state.
 */
package com.dorrovio.jisuban.hm.fragment.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.MyPublishBean;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 我的发布适配器
 */
public class NyPublishAdapter extends BaseQuickAdapter<MyPublishBean.ResultDTO.ListDTO, BaseViewHolder> {

    /**
     * Host callback for all four buttons; null until PublishItemLick is called.
     */
    PublistItemCLick cLick;

    public void PublishItemLick(PublistItemCLick publistItemCLick) {
        this.cLick = publistItemCLick;
    }

    public NyPublishAdapter(int layoutResId, @Nullable List<MyPublishBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyPublishBean.ResultDTO.ListDTO listDTO) {
        // Captured when the row is bound and passed by every listener below.
        final int position = holder.getLayoutPosition();

        TextView tv_name, tv_price, tv_ventr, tv_num, tv_kucun, tv_sold_out, tv_edit, tv_delete, tv_status;

        RoundedImageView civ_header;

        civ_header = holder.findView(R.id.civ_header);
        tv_name = holder.findView(R.id.tv_name);
        tv_price = holder.findView(R.id.tv_price);
        tv_ventr = holder.findView(R.id.tv_ventr);
        tv_num = holder.findView(R.id.tv_num);
        tv_kucun = holder.findView(R.id.tv_kucun);
        tv_sold_out = holder.findView(R.id.tv_sold_out);
        tv_edit = holder.findView(R.id.tv_edit);
        tv_delete = holder.findView(R.id.tv_delete);
        tv_status = holder.findView(R.id.tv_status);

        Glide.with(getContext()).load(listDTO.getSpuImg()).into(civ_header);
        tv_name.setText(listDTO.getName());
        // Both prices are divided by 100. Cash gets a ￥ prefix, and a "+" joins it to points when
        // both are set. A cash-only 1200 shows as ￥12.0元. Both zero gives "0.00元" with no prefix.
        if (listDTO.getReleasePrice() != 0 && listDTO.getReleaseGoldPrice() != 0) {
            tv_price.setText("￥" + Double.valueOf(listDTO.getReleasePrice() / 100) + "元+" + listDTO.getReleaseGoldPrice() / 100 + "积分");
        } else if (listDTO.getReleasePrice() == 0 && listDTO.getReleaseGoldPrice() != 0) {
            tv_price.setText(listDTO.getReleaseGoldPrice() / 100 + "积分");
        } else if (listDTO.getReleasePrice() != 0 && listDTO.getReleaseGoldPrice() == 0) {
            tv_price.setText("￥" + Double.valueOf(listDTO.getReleasePrice() / 100) + "元");
        } else {
            tv_price.setText("0.00元");
        }
        // Stock and the delivery value are shown as given, with fixed Chinese prefixes.
        tv_ventr.setText("库存：" + listDTO.getStock());
        tv_num.setText("已沟通：" + listDTO.getDelivery());
        //按发布状态切换操作按钮
        if (listDTO.getStatus() == 2) {
            tv_kucun.setVisibility(View.VISIBLE);
            tv_sold_out.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 3) {
            tv_kucun.setVisibility(View.GONE);
            tv_sold_out.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 1) {
            tv_kucun.setVisibility(View.GONE);
            tv_sold_out.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
        } else {
            tv_kucun.setVisibility(View.GONE);
            tv_sold_out.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
        }


        // Listeners are set on every bind, even for buttons the status hides. A GONE view is not
        // laid out and receives no taps.
        tv_sold_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cLick.soldOut(position);
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cLick.EditClick(position);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cLick.DeleteClick(position);
            }
        });
        tv_kucun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // KuC is called from the tv_kucun button, which is visible only for status 2.
                cLick.KuC(position);
            }
        });
    }

    /**
     * Host actions for the four buttons; each receives the position captured at bind time.
     */
    public interface PublistItemCLick {
        public void soldOut(int position);

        public void EditClick(int position);

        public void DeleteClick(int position);

        public void KuC(int position);

    }
}
