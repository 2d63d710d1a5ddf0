/*
 * Renders a buyer's order rows: the order number, a Glide-loaded product image, the name and type
 * label, a price line built from cash and points amounts, the creation time, and a status label.
 * The status also decides whether the logistics and confirm-receipt buttons appear. Those two
 * buttons pass the bind-time row position to the MyBuyClick host registered through BuyCLick,
 * which must be set before a tap.
 */
package com.dorrovio.jisuban.hm.fragment.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.MyBuyListBean;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 我的买入适配器
 */
public class MyBuyAdapter extends BaseQuickAdapter<MyBuyListBean.ResultDTO.ListDTO, BaseViewHolder> {

    /**
     * Host callback for both action buttons; null until BuyCLick is called.
     */
    MyBuyClick click;

    public void BuyCLick(MyBuyClick click) {
        this.click = click;
    }

    public MyBuyAdapter(int layoutResId, @Nullable List<MyBuyListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBuyListBean.ResultDTO.ListDTO listDTO) {
        // Captured at bind time. Both listeners pass this value, not the position at the moment of
        // the tap.
        final int position = holder.getLayoutPosition();
        TextView tv_bianhao, tv_state, tv_name, tv_num, tv_price, tv_time, tv_wuliu_orderNo, tv_wuliu_watch, tv_confirm_recepit;


        RoundedImageView civ_header;


        tv_bianhao = holder.findView(R.id.tv_bianhao);
        tv_state = holder.findView(R.id.tv_state);
        civ_header = holder.findView(R.id.civ_header);
        tv_name = holder.findView(R.id.tv_name);
        tv_num = holder.findView(R.id.tv_num);
        tv_price = holder.findView(R.id.tv_price);
        tv_time = holder.findView(R.id.tv_time);
        tv_wuliu_orderNo = holder.findView(R.id.tv_wuliu_orderNo);
        tv_wuliu_watch = holder.findView(R.id.tv_wuliu_watch);
        tv_confirm_recepit = holder.findView(R.id.tv_confirm_recepit);

        tv_bianhao.setText("订单编号：" + listDTO.getOrderSn());
        // Glide loads the URL into the rounded view asynchronously, using the adapter's context.
        Glide.with(getContext()).load(listDTO.getSpuUrl()).into(civ_header);
        tv_name.setText(listDTO.getSpuInfo());
        tv_num.setText(listDTO.getTypeName());
        // Four cases choose the price text, with each amount divided by 100. Both non-zero gives
        // cash then points with no separator. Only points gives points. Only cash gives cash, e.g.
        // 1500 shows as 15.0元. Both zero gives the fixed text "0.00元".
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
            tv_wuliu_watch.setVisibility(View.GONE);
            tv_confirm_recepit.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 20) {
            tv_state.setText("待发货");
            tv_wuliu_watch.setVisibility(View.GONE);
            tv_confirm_recepit.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 30) {
            tv_state.setText("待收货");
            tv_wuliu_watch.setVisibility(View.VISIBLE);
            tv_confirm_recepit.setVisibility(View.VISIBLE);
        } else if (listDTO.getStatus() == 50) {
            tv_state.setText("已完成");
            tv_wuliu_watch.setVisibility(View.GONE);
            tv_confirm_recepit.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 60) {
            tv_state.setText("退款中");
            tv_wuliu_watch.setVisibility(View.GONE);
            tv_confirm_recepit.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 70) {
            tv_state.setText("已退款");
            tv_wuliu_watch.setVisibility(View.GONE);
            tv_confirm_recepit.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 80) {
            tv_state.setText("已取消");
            tv_wuliu_watch.setVisibility(View.GONE);
            tv_confirm_recepit.setVisibility(View.GONE);
        } else if (listDTO.getStatus() == 90) {
            tv_state.setText("已取消");
            tv_wuliu_watch.setVisibility(View.GONE);
            tv_confirm_recepit.setVisibility(View.GONE);
        }

        // Listeners are attached on every bind so they capture this item's position. A button set
        // to GONE is not laid out and receives no taps.
        tv_wuliu_watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.WuliuWatchClick(position);
            }
        });
        tv_confirm_recepit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.ConfirmRecepitClick(position);
            }
        });
    }

    /**
     * Actions the host handles, viewing logistics and confirming receipt; each receives the row
     * position.
     */
    public interface MyBuyClick {
        public void WuliuWatchClick(int position);

        public void ConfirmRecepitClick(int position);
    }
}
