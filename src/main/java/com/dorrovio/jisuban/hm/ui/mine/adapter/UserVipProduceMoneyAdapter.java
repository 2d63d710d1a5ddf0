/*
 * Binds product entries to cards showing an image loaded by Glide, a title, a cash price, a points
 * price and an optional coupon-type badge. UserVipProductScoreAdapter binds the same bean to the
 * same view ids but hides the cash price.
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

/**
 * 商品
 */
public class UserVipProduceMoneyAdapter extends BaseQuickAdapter<UserVipProductBean.ResultDTO, BaseViewHolder> {

    public UserVipProduceMoneyAdapter(int layoutResId, @Nullable List<UserVipProductBean.ResultDTO> data) {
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

        // Glide loads the image asynchronously into the rounded image view, tied to the adapter's
        // context.
        Glide.with(getContext()).load(data.getImg()).into(riv_shop);
        tv_shop_title.setText(data.getTitle());
        // Dividing by 100.0 gives a decimal result, so a money value of 1990 shows as 19.9元.
        tv_price.setText(data.getMoney() / 100.0 + "元");
        tv_price_score.setText(data.getVipPrice() / 100 + "积分");

        // Coupon type ids 0, 1 and 2 show the badge with the type name. Any other id hides it, and
        // setting GONE keeps a recycled row from showing a badge from an earlier item.
        if (data.getCouponTypeId() == 0 || data.getCouponTypeId() == 1 || data.getCouponTypeId() == 2) {
            tv_diacount.setVisibility(View.VISIBLE);
            tv_diacount.setText(data.getCouponTypeName());
        } else {
            tv_diacount.setVisibility(View.GONE);
        }


    }
}
