/*
 * Binds recommended goods with a cover image, title, optional promotion label, sales count and
 * price.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ShopRecommendListBean;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter<ShopRecommendListBean.ResultDTO.ListDTO, BaseViewHolder> {

    public RecommendListAdapter(int layoutResId, List<ShopRecommendListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopRecommendListBean.ResultDTO.ListDTO item) {

        RoundedImageView rivShop = (RoundedImageView) holder.findView(R.id.riv_shop);
        TextView tvShopTitle= (TextView) holder.findView(R.id.tv_shop_title);
        TextView tvActive = (TextView) holder.findView(R.id.tv_active);
        TextView tvScore = (TextView) holder.findView(R.id.tv_score);
        TextView tvSellNun = (TextView) holder.findView(R.id.tv_sell_nun);

        Glide.with(getContext()).load(item.getImg()).into(rivShop);
        tvShopTitle.setText(item.getTitle());

        // GONE rather than INVISIBLE, so an item without a discount title leaves no blank gap.
        // VISIBLE is set again in the other branch because a recycled row may arrive hidden.
        if (!TextUtils.isEmpty(item.getMostDiscountedTitle())){
            tvActive.setText(item.getMostDiscountedTitle());
            tvActive.setVisibility(View.VISIBLE);
        }else {
            tvActive.setVisibility(View.GONE);
        }

        // A sales count of 12 gives "已售12件", meaning "12 sold".
        tvSellNun.setText("已售" + item.getSales() + "件");
        // If getPrice returns an integer type, / 100 drops the cents, so 1990 shows "￥19".
        // YhHomeAdapter divides by 100.0 instead and keeps them.
        tvScore.setText("￥"+item.getPrice()/100);

    }
}
