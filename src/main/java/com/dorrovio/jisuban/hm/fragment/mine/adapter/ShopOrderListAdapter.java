/*
 * Binds one order entry to a recycled list row. The row shows the order number, creation time,
 * image, titles, quantity and price of the first SKU, and the status code picks the status label
 * and which action buttons are visible. Each action button sends the row's position to the single
 * ShopItemClidk callback stored by ShopItemCLick. The listeners call that callback without a null
 * check, so it must be registered before any button can be tapped.
 */
package com.dorrovio.jisuban.hm.fragment.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.AllOrderListBean;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopOrderListAdapter extends BaseQuickAdapter<AllOrderListBean.ResultDTO.ListDTO, BaseViewHolder> {
    /**
     * Shared target for every row's buttons; stays null until ShopItemCLick is called.
     */
    ShopItemClidk clidk;
    public void ShopItemCLick(ShopItemClidk shopItemClidk){
        this.clidk=shopItemClidk;
    }

    public ShopOrderListAdapter(int layoutResId, List<AllOrderListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this for every bind, including recycled rows, so every view is set
     * here rather than trusting what a previous order left in it.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AllOrderListBean.ResultDTO.ListDTO listDTO) {

        // Captured once per bind and closed over by the listeners below, so a click reports the
        // layout position at bind time; a row that moves without being rebound reports its old
        // index.
        int position=baseViewHolder.getLayoutPosition();

        TextView signTv=baseViewHolder.findView(R.id.tv_sign);
        TextView statusTv=baseViewHolder.findView(R.id.tv_status);
        RoundedImageView iv=baseViewHolder.findView(R.id.riv_head);
        TextView nameTv=baseViewHolder.findView(R.id.name);
        TextView numTv=baseViewHolder.findView(R.id.tv_nun);
        TextView codeTv=baseViewHolder.findView(R.id.tv_code);
        TextView priceTv=baseViewHolder.findView(R.id.tv_price);
        TextView timeTv=baseViewHolder.findView(R.id.tv_time);
        TextView llayout_confirm=baseViewHolder.findView(R.id.tv_confirm);
        TextView tuiTv=baseViewHolder.findView(R.id.tv_cancel_tui);
        TextView orderRefound=baseViewHolder.findView(R.id.tv_order_refound);
        TextView orderRemind=baseViewHolder.findView(R.id.tv_order_remind);
        TextView orderComment=baseViewHolder.findView(R.id.tv_order_comment);
        TextView orderPay=baseViewHolder.findView(R.id.tv_order_pay);
        TextView orderCancel=baseViewHolder.findView(R.id.tv_order_cancel);
        orderRefound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clidk.OrderRefound(position);
            }
        });
        orderRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clidk.OrderRemind(position);
            }
        });
        orderComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clidk.OrderComment(position);
            }
        });
        orderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clidk.OrderPay(position);
            }
        });
        // Each getSkuList().get(0) below assumes a non-empty list; an empty list makes get(0)
        // throw IndexOutOfBoundsException and the row fails to bind.
        timeTv.setText(listDTO.getSkuList().get(0).getGmtCreate());
        llayout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clidk.OrderConfirm(position);
            }
        });
        tuiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clidk.CancelTui(position);
            }
        });
        signTv.setText("订单编号："+listDTO.getSkuList().get(0).getOrderNo());
        // Every branch sets all seven buttons because a recycled row keeps the previous order's
        // visibility; a row reused from status 10 would otherwise still show pay. Status 10 shows
        // only pay, 20 shows refund and remind, 30 shows refund and confirm, 40 shows comment, and
        // 60 shows only cancel-refund.
        if (listDTO.getStatus()==10){
            statusTv.setText("待付款");//待付款
            orderRefound.setVisibility(View.GONE);
            orderRemind.setVisibility(View.GONE);
            orderComment.setVisibility(View.GONE);
            orderCancel.setVisibility(View.GONE);
            llayout_confirm.setVisibility(View.GONE);
            orderPay.setVisibility(View.VISIBLE);
            tuiTv.setVisibility(View.GONE);
        }else if (listDTO.getStatus()==20){
            statusTv.setText("待发货");//待发货
            orderRefound.setVisibility(View.VISIBLE);
            orderRemind.setVisibility(View.VISIBLE);
            orderComment.setVisibility(View.GONE);
            orderCancel.setVisibility(View.GONE);
            llayout_confirm.setVisibility(View.GONE);
            orderPay.setVisibility(View.GONE);
            tuiTv.setVisibility(View.GONE);
        }else if (listDTO.getStatus()==30){
            statusTv.setText("待收货");
            orderRefound.setVisibility(View.VISIBLE);
            orderRemind.setVisibility(View.GONE);
            orderComment.setVisibility(View.GONE);
            llayout_confirm.setVisibility(View.VISIBLE);
            orderPay.setVisibility(View.GONE);
            tuiTv.setVisibility(View.GONE);
            orderCancel.setVisibility(View.GONE);
        }else if (listDTO.getStatus()==40){
            statusTv.setText("待评价");
            orderRefound.setVisibility(View.GONE);
            orderRemind.setVisibility(View.GONE);
            tuiTv.setVisibility(View.GONE);
            orderComment.setVisibility(View.VISIBLE);
            llayout_confirm.setVisibility(View.GONE);
            orderPay.setVisibility(View.GONE);
            orderCancel.setVisibility(View.GONE);
        }else if (listDTO.getStatus()==60){
            statusTv.setText("退款中");
            orderRefound.setVisibility(View.GONE);
            orderRemind.setVisibility(View.GONE);
            orderComment.setVisibility(View.GONE);
            llayout_confirm.setVisibility(View.GONE);
            orderPay.setVisibility(View.GONE);
            orderCancel.setVisibility(View.GONE);
            tuiTv.setVisibility(View.VISIBLE);
        }else {
            statusTv.setText("");
            orderCancel.setVisibility(View.VISIBLE);
            orderRefound.setVisibility(View.GONE);
            orderRemind.setVisibility(View.GONE);
            orderComment.setVisibility(View.GONE);
            llayout_confirm.setVisibility(View.GONE);
            orderPay.setVisibility(View.GONE);
            tuiTv.setVisibility(View.GONE);
        }
        // The image is loaded again on every bind, so a recycled row gets the current order's
        // picture.
        Glide.with(getContext())
                .load(listDTO.getSkuList().get(0).getImg())
                .into(iv);
        nameTv.setText(listDTO.getSkuList().get(0).getSpuTitle());
        numTv.setText("x "+listDTO.getSkuList().get(0).getNum());
        codeTv.setText(listDTO.getSkuList().get(0).getTitle());
        // Money is divided by 100.0 so the fraction survives: 1250 shows as 12.5. When both
        // amounts are non-zero the text is "¥12.5+" followed by integralPrice/100. A zero
        // integralPrice shows only the ¥ amount, so money 0 with integralPrice 0 gives "¥0.0".
        // Money 0 with a non-zero integralPrice shows integralPrice/100 with no ¥ sign.
        if (listDTO.getSkuList().get(0).getMoney()!=0 && listDTO.getSkuList().get(0).getIntegralPrice()!=0){
            priceTv.setText("¥"+listDTO.getSkuList().get(0).getMoney()/100.0+"+"+listDTO.getSkuList().get(0).getIntegralPrice()/100);
        }else if (listDTO.getSkuList().get(0).getIntegralPrice()==0){
            priceTv.setText("¥"+listDTO.getSkuList().get(0).getMoney()/100.0);
        }else if (listDTO.getSkuList().get(0).getMoney()==0 && listDTO.getSkuList().get(0).getIntegralPrice()!=0){
            priceTv.setText(listDTO.getSkuList().get(0).getIntegralPrice()/100+"");
        }

    }



    /**
     * Row actions reported to the host, each with the position captured at bind time; the methods
     * match, in order, the confirm, cancel-refund, refund, remind, comment and pay buttons.
     */
    public interface ShopItemClidk{
        void OrderConfirm(int i);
        void CancelTui(int i);
        void OrderRefound(int i);
        void OrderRemind(int i);
        void OrderComment(int i);
        void OrderPay(int i);
    }
}
