/*
 * Binds the same product bean as UserVipProduceMoneyAdapter to the same view ids, but as a
 * points-only listing. The cash price view is hidden, and only the image, title, points price and
 * coupon badge are filled.
 */
package com.dorrovio.jisuban.hm.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.UserVipProductBean;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserVipProductScoreAdapter extends BaseQuickAdapter<UserVipProductBean.ResultDTO, BaseViewHolder> {

    public UserVipProductScoreAdapter(int layoutResId, @Nullable List<UserVipProductBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, UserVipProductBean.ResultDTO data) {
        RoundedImageView riv_shop = holder.findView(R.id.riv_shop);
        TextView tv_shop_title = holder.findView(R.id.tv_shop_title);
        TextView tv_price = holder.findView(R.id.tv_price);
        TextView tv_price_score = holder.findView(R.id.tv_price_score);
        TextView tv_diacount = holder.findView(R.id.tv_diacount);
        CircleImageView civ_header = holder.findView(R.id.civ_header);
        TextView tv_store_name = holder.findView(R.id.tv_store_name);

        Glide.with(getContext()).load(data.getImg()).into(riv_shop);
        tv_shop_title.setText(data.getTitle());
        // The price view is hidden on every bind, and nothing here makes it visible again, so rows
        // never show a cash amount.
        tv_price.setVisibility(View.GONE);
        // The points price is the stored vip price divided by 100, followed by 积分.
        tv_price_score.setText(data.getVipPrice() / 100 + "积分");

        // Ids 0, 1 and 2 reveal the badge with its type name. Other ids set it GONE so that
        // recycled rows drop an earlier badge.
        if (data.getCouponTypeId() == 0 || data.getCouponTypeId() == 1 || data.getCouponTypeId() == 2) {
            tv_diacount.setVisibility(View.VISIBLE);
            tv_diacount.setText(data.getCouponTypeName());
        } else {
            tv_diacount.setVisibility(View.GONE);
        }
    }
}
