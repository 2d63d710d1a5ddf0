/*
 * Renders recycling orders: an image, the category, the server-supplied status text, the creation
 * time and a price. The status text then decides which of four action buttons and which refusal
 * and store details appear. The code line and address block are hidden at the start of every bind
 * and shown again only for the approved status, which fills them from the order's store info.
 * Buttons pass the bind-time row position to the RecycleOrderClick host set through RecycleClick.
 */
package com.dorrovio.jisuban.hm.fragment.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.RecycleOrderListBean;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 回收订单适配器
 */
public class RecycleOrderListAdapter extends BaseQuickAdapter<RecycleOrderListBean.ResultDTO.ListDTO, BaseViewHolder> {

    /**
     * Host for the four action buttons; null until RecycleClick is called.
     */
    RecycleOrderClick orderClick;

    public void RecycleClick(RecycleOrderClick recycleOrderClick) {
        this.orderClick = recycleOrderClick;
    }

    public RecycleOrderListAdapter(int layoutResId, @Nullable List<RecycleOrderListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecycleOrderListBean.ResultDTO.ListDTO listDTO) {
        // Captured when the row is bound; all four listeners pass this value.
        final int position = holder.getLayoutPosition();
        RoundedImageView rivHead;
        TextView name, tv_status, tv_time, tv_code, tv_address_phone, tv_pre_coin, tv_refuse_case, tv_send_address, tv_address_content, tv_refuse_content, tv_order_cancel, tv_order_refuse, tv_modify, tv_again;

        LinearLayout ll_address;

        rivHead = holder.findView(R.id.riv_head);
        name = holder.findView(R.id.name);
        tv_status = holder.findView(R.id.tv_status);
        tv_time = holder.findView(R.id.tv_time);
        tv_code = holder.findView(R.id.tv_code);
        tv_address_phone = holder.findView(R.id.tv_address_phone);
        tv_pre_coin = holder.findView(R.id.tv_pre_coin);
        tv_refuse_case = holder.findView(R.id.tv_refuse_case);
        ll_address = holder.findView(R.id.ll_address);
        tv_refuse_content = holder.findView(R.id.tv_refuse_content);
        tv_send_address = holder.findView(R.id.tv_send_address);
        tv_address_content = holder.findView(R.id.tv_address_content);
        tv_order_cancel = holder.findView(R.id.tv_order_cancel);
        tv_order_refuse = holder.findView(R.id.tv_order_refuse);
        tv_modify = holder.findView(R.id.tv_modify);
        tv_again = holder.findView(R.id.tv_again);


        Glide.with(getContext()).load(listDTO.getImgUrl()).into(rivHead);
        name.setText(listDTO.getCategory());
        tv_status.setText(listDTO.getStatusName());
        tv_time.setText("时间：" + listDTO.getGmtCreate());
        // Dividing by 100.0 forces floating-point division, so a price of 1250 shows as "12.5".
        // Concatenating with an empty string turns the Double into text.
        tv_pre_coin.setText(Double.valueOf(listDTO.getPrice() / 100.0) + "");
        // Hidden first so a recycled row that was approved earlier does not keep showing the code
        // and store block. Only the approved branch turns them back on.
        tv_code.setVisibility(View.GONE);
        ll_address.setVisibility(View.GONE);
        // Branches compare the exact status text with equals, so any other wording, even with a
        // trailing space, falls to the final else. Calling equals on a null status name throws a
        // NullPointerException.
        if (listDTO.getStatusName().equals("已完成")) {
            //订单状态（审核中，审核成功，审核失败，待确认，已完成）
            //已完成
            tv_order_cancel.setVisibility(View.GONE);
            tv_modify.setVisibility(View.GONE);
            tv_order_refuse.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            tv_refuse_case.setVisibility(View.GONE);
            tv_refuse_content.setVisibility(View.GONE);
        } else if (listDTO.getStatusName().equals("审核中")) {
            //审核中
            tv_order_cancel.setVisibility(View.VISIBLE);
            // While under review the user may cancel or modify, and the refuse and again buttons
            // stay hidden.
            tv_modify.setVisibility(View.VISIBLE);
            tv_order_refuse.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            tv_refuse_case.setVisibility(View.GONE);
            tv_refuse_content.setVisibility(View.GONE);
        } else if (listDTO.getStatusName().equals("待确认")) {
            //待确认
            tv_order_cancel.setVisibility(View.GONE);
            tv_modify.setVisibility(View.GONE);
            // Awaiting confirmation exposes only the refuse and again buttons.
            tv_order_refuse.setVisibility(View.VISIBLE);
            tv_again.setVisibility(View.VISIBLE);
            tv_refuse_case.setVisibility(View.GONE);
            tv_refuse_content.setVisibility(View.GONE);
        } else if (listDTO.getStatusName().equals("审核成功")) {
            //审核成功
            tv_order_cancel.setVisibility(View.GONE);
            tv_modify.setVisibility(View.VISIBLE);
            tv_order_refuse.setVisibility(View.VISIBLE);
            tv_again.setVisibility(View.GONE);
            tv_refuse_case.setVisibility(View.GONE);
            tv_refuse_content.setVisibility(View.GONE);

            // The approved branch is the only one that reads getStoreInfo(), so store details
            // matter only for approved orders.
            tv_code.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.VISIBLE);

            tv_code.setText("寄衣码：" + listDTO.getPickCode());
            tv_send_address.setText("门店名称：" + listDTO.getStoreInfo().getStoreName());
            tv_address_phone.setText("联系信息：" + listDTO.getStoreInfo().getStorePhone());
            // Area and street address are concatenated with no separator.
            tv_address_content.setText("门店地址：" + listDTO.getStoreInfo().getAgentAreas() + listDTO.getStoreInfo().getAgentAddress());
        } else if (listDTO.getStatusName().equals("审核失败")) {
            //审核失败
            tv_order_cancel.setVisibility(View.GONE);
            tv_modify.setVisibility(View.GONE);
            tv_order_refuse.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            // A rejected order shows only the refusal views and no action buttons.
            tv_refuse_case.setVisibility(View.VISIBLE);
            tv_refuse_content.setVisibility(View.VISIBLE);
        } else {
            // Any unmatched status text hides all four action buttons and both refusal views.
            tv_order_cancel.setVisibility(View.GONE);
            tv_modify.setVisibility(View.GONE);
            tv_order_refuse.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            tv_refuse_case.setVisibility(View.GONE);
            tv_refuse_content.setVisibility(View.GONE);
        }


        // Listeners are attached on each bind so the captured position matches the current item.
        // Hidden buttons receive no taps.
        tv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               orderClick.ModifyClick(position);
            }
        });
        tv_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClick.CancelClick(position);
            }
        });
        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClick.AgainClick(position);
            }
        });
        tv_order_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClick.RefuseClick(position);
            }
        });
    }

    /**
     * Host actions for the tv_modify, tv_order_cancel, tv_again and tv_order_refuse buttons; each
     * gets the bind-time row position.
     */
    public interface RecycleOrderClick{
        public void ModifyClick(int position);
        public void CancelClick(int position);
        public void AgainClick(int position);
        public void RefuseClick(int position);
    }
}
