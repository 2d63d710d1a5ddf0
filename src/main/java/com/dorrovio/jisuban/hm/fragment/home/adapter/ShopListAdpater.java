/*
 * Binds a goods list whose first row is a banner. The row at position 0 shows only the item's
 * image in iv_active. Every other row hides the banner and fills ll_shop_detail with image, title,
 * points price and sales count.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopListAdpater extends BaseQuickAdapter<ShopListBean.ResultDTO.ListDTO, BaseViewHolder> {
    public ShopListAdpater(int layoutResId, List<ShopListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopListBean.ResultDTO.ListDTO item) {

        // The layout position at bind time decides the row style. An item that moves into or out
        // of position 0 switches style only when it is bound again.
        int position = holder.getLayoutPosition();

        LinearLayout llShopDetail = (LinearLayout) holder.findView(R.id.ll_shop_detail);
        RoundedImageView ivActive = (RoundedImageView) holder.findView(R.id.iv_active);
        RoundedImageView rivShop = (RoundedImageView) holder.findView(R.id.riv_shop);
        TextView tvShopTitle = (TextView) holder.findView(R.id.tv_shop_title);
        TextView tvScore = (TextView) holder.findView(R.id.tv_score);
        TextView tvActive = (TextView) holder.findView(R.id.tv_active);
        TextView tvSellNun = (TextView) holder.findView(R.id.tv_sell_nun);
        CircleImageView civHeader= (CircleImageView) holder.findView(R.id.civ_header);
        TextView tvStoreTitle= (TextView) holder.findView(R.id.tv_store_title);

        // Both branches set the visibility of both views, so a recycled holder switches cleanly
        // between the banner style and the detail style.
        if (position == 0) {
            llShopDetail.setVisibility(View.GONE);
            ivActive.setVisibility(View.VISIBLE);
            // The banner image loads into ivActive, not rivShop, so rivShop keeps whatever it last
            // showed while its container is hidden.
            Glide.with(getContext()).load(item.getImg()).into(ivActive);
        } else {
            llShopDetail.setVisibility(View.VISIBLE);
            ivActive.setVisibility(View.GONE);

            Glide.with(getContext()).load(item.getImg()).into(rivShop);
            tvShopTitle.setText(item.getTitle());
            // Only the points price is shown. If vipPrice is an integer type, 1990 gives "19积分".
            tvScore.setText(item.getVipPrice() / 100 + "积分");
            tvSellNun.setText("已售" + item.getSales()+"件");

        }
    }
}
