/*
 * Binds goods for a points zone with an image, title, optional promotion and price-description
 * labels, a cash-plus-points price, a sales count and the store's logo and name. Every optional
 * view is set in both branches, and the store views are reset before they are filled. A recycled
 * row therefore never shows data from the item it held before.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ScoreZoneBean;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ScoreZoneAdapter extends BaseQuickAdapter<ScoreZoneBean.ResultDTO.ResultDTOS.ListDTO, BaseViewHolder> {
    public ScoreZoneAdapter(int layoutResId, List<ScoreZoneBean.ResultDTO.ResultDTOS.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreZoneBean.ResultDTO.ResultDTOS.ListDTO item) {

        int position = holder.getLayoutPosition();
        LinearLayout llShopDetail = (LinearLayout) holder.findView(R.id.ll_shop_detail);
        RoundedImageView rivShop = (RoundedImageView) holder.findView(R.id.riv_shop);
        TextView tvShopTitle = (TextView) holder.findView(R.id.tv_shop_title);
        TextView tvScore = (TextView) holder.findView(R.id.tv_score);
        TextView tvActive = (TextView) holder.findView(R.id.tv_active);
        TextView tvDuoduo = (TextView) holder.findView(R.id.tv_duoduo);
        TextView tvSellNun = (TextView) holder.findView(R.id.tv_sell_nun);
        CircleImageView civHeader = (CircleImageView) holder.findView(R.id.civ_header);
        TextView tvStoreTitle = (TextView) holder.findView(R.id.tv_store_title);

        llShopDetail.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(item.getMostDiscountedTitle())) {
            tvActive.setText(item.getMostDiscountedTitle());
            tvActive.setVisibility(View.VISIBLE);
        } else {
            tvActive.setVisibility(View.GONE);
        }

        // The price-description label appears only when the text is non-empty. GONE removes its
        // space entirely.
        if (!TextUtils.isEmpty(item.getDescriptionPrice())) {

            tvDuoduo.setVisibility(View.VISIBLE);
            tvDuoduo.setText(item.getDescriptionPrice());
        } else {
            tvDuoduo.setVisibility(View.GONE);
        }

        Glide.with(getContext()).load(item.getImg()).into(rivShop);
        tvShopTitle.setText(item.getTitle());
        // A nonzero vipPrice adds a points part: money 1990 and vipPrice 500 give "19.9+5积分".
        // Money is divided by 100.0 and keeps its fraction; if vipPrice is an integer type, its /
        // 100 truncates.
        if (item.getVipPrice() != 0) {
            tvScore.setText((item.getMoney() / 100.0) + "+" + item.getVipPrice() / 100 + "积分");
        } else {
            // Appending "" is needed because TextView has no setText overload for a double. For
            // example, 1990 becomes "19.9".
            tvScore.setText(item.getMoney() / 100.0 + "");
        }
        tvSellNun.setText("已售" + item.getSales() + "件");

        // When shopInfo is null, or its logo or name is empty, civHeader and tvStoreTitle are
        // cleared and stay empty.
        Glide.with(getContext()).clear(civHeader);
        // Together with the Glide clear above, this resets both store views before they are
        // filled. Clearing also cancels any logo load still pending for the row's previous item,
        // so that image cannot land in this row later.
        tvStoreTitle.setText("");
        // The logo and the name are checked separately, so either one can appear without the
        // other.
        if (item.getShopInfo() != null) {

            if (!TextUtils.isEmpty(item.getShopInfo().getShopLogo())) {
                Glide.with(getContext()).load(item.getShopInfo().getShopLogo()).into(civHeader);
            }

            if (!TextUtils.isEmpty(item.getShopInfo().getShopName())) {
                tvStoreTitle.setText(item.getShopInfo().getShopName());
            }
        }


    }
}
