/*
 * Renders a seller's order rows with the same order number, image, name, price and time fields as
 * the buy list, but the status drives two different buttons. One shows while awaiting shipment and
 * the other while awaiting receipt. Both report to the single WlOrderCLick method of the host
 * registered through SellOrderClick. The call carries only a position, so it does not say which of
 * the two buttons was tapped.
 */
package com.dorrovio.jisuban.hm.fragment.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.MySellBean;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 我的卖出适配器
 */
public class MySellAdapter extends BaseQuickAdapter<MySellBean.ResultDTO.ListDTO, BaseViewHolder> {
    /**
     * Callback for both buttons; null until SellOrderClick runs.
     */
    SellWlOrderClick orderClick;

    public void SellOrderClick(SellWlOrderClick wlOrderClick) {
        this.orderClick = wlOrderClick;
    }

    public MySellAdapter(int layoutResId, @Nullable List<MySellBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MySellBean.ResultDTO.ListDTO listDTO) {


        TextView tv_bianhao, tv_state, tv_name, tv_num, tv_price, tv_time, tv_wuliu_orderNo, tv_modify_orderNo;


        RoundedImageView civ_header;


        tv_bianhao = holder.findView(R.id.tv_bianhao);
        tv_state = holder.findView(R.id.tv_state);
        civ_header = holder.findView(R.id.civ_header);
        tv_name = holder.findView(R.id.tv_name);
        tv_num = holder.findView(R.id.tv_num);
        tv_price = holder.findView(R.id.tv_price);
        tv_time = holder.findView(R.id.tv_time);
        tv_wuliu_orderNo = holder.findView(R.id.tv_wuliu_orderNo);
        tv_modify_orderNo = holder.findView(R.id.tv_modify_orderNo);

        tv_bianhao.setText("订单编号：" + listDTO.getOrderSn());
        Glide.with(getContext()).load(listDTO.getSpuUrl()).into(civ_header);
        tv_name.setText(listDTO.getSpuInfo());
        tv_num.setText(listDTO.getTypeName());
        // Same four-way price text as the buy list. Amounts are divided by 100 and cash comes
        // before points, so a cash-only 2000 shows as 20.0元. Both zero gives "0.00元".
        if (listDTO.getPayAmount() != 0 && listDTO.getPayGoldAmount() != 0) {
            tv_price.setText(Double.valueOf(listDTO.getPayAmount() / 100) + "元" + listDTO.getPayGoldAmount() / 100 + "积分");
        } else if (listDTO.getPayAmount() == 0 && listDTO.getPayGoldAmount() != 0) {
            tv_price.setText(listDTO.getPayGoldAmount() / 100 + "积分");
        } else if (listDTO.getPayAmount() != 0 && listDTO.getPayGoldAmount() == 0) {
            tv_price.setText(Double.valueOf(listDTO.getPayAmount() / 100) + "元");
        } else {
            tv_price.setText("0.00元");
        }
        tv_time.setText(listDTO.getCreateTime());
        //订单状态：10=待付款，20=待发货，30=待收货，50=已完成，60=退款中，70=已退款，80、90=已取消

        if (listDTO.getStatus() == 10) {
            tv_state.setText("待付款");
            tv_wuliu_orderNo.setVisibility(View.GONE);
            tv_modify_orderNo.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 20) {
            tv_state.setText("待发货");
            tv_wuliu_orderNo.setVisibility(View.VISIBLE);
            tv_modify_orderNo.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 30) {
            tv_state.setText("待收货");
            tv_wuliu_orderNo.setVisibility(View.GONE);
            tv_modify_orderNo.setVisibility(View.VISIBLE);
        } else if (listDTO.getStatus() == 50) {
            tv_state.setText("已完成");
            tv_wuliu_orderNo.setVisibility(View.GONE);
            tv_modify_orderNo.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 60) {
            tv_state.setText("退款中");
            tv_wuliu_orderNo.setVisibility(View.GONE);
            tv_modify_orderNo.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 70) {
            tv_state.setText("已退款");
            tv_wuliu_orderNo.setVisibility(View.GONE);
            tv_modify_orderNo.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 80) {
            tv_state.setText("已取消");
            tv_wuliu_orderNo.setVisibility(View.GONE);
            tv_modify_orderNo.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 90) {
            tv_state.setText("已取消");
            tv_wuliu_orderNo.setVisibility(View.GONE);
            tv_modify_orderNo.setVisibility(View.GONE);
        }

        // The position is read from the holder when the tap happens, not captured at bind time, so
        // it reflects the row's current layout position.
        tv_wuliu_orderNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClick.WlOrderCLick(holder.getLayoutPosition());
            }
        });
        // Same callback and argument as the button above, so the host gets an identical call from
        // either button.
        tv_modify_orderNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClick.WlOrderCLick(holder.getLayoutPosition());
            }
        });
    }

    /**
     * The single action method that both sell-row buttons share.
     */
    public interface SellWlOrderClick {
        public void WlOrderCLick(int position);

    }
}
