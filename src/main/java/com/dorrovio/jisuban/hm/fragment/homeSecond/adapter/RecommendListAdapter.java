/*
 * Fills each product row of a shop-list response. convert looks up the row's views by id, makes
 * the product-detail block visible and hides the activity image, then loads the product picture
 * with Glide and writes the title, a points price and the sales count.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.dorrovio.jisuban.hm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter<ShopListBean.ResultDTO.ListDTO, BaseViewHolder> {

    public RecommendListAdapter(int layoutResId, @Nullable List<ShopListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.ResultDTO.ListDTO listDTO) {
        int layoutPosition = helper.getLayoutPosition();
        LinearLayout llShopDetail = helper.findView(R.id.ll_shop_detail);
        RoundedImageView ivActive = helper.findView(R.id.iv_active);
        RoundedImageView rivShop = helper.findView(R.id.riv_shop);
        TextView tvShopTitle = helper.findView(R.id.tv_shop_title);
        TextView tvScore = helper.findView(R.id.tv_score);
        TextView tvActive = helper.findView(R.id.tv_active);
        TextView tvSellNun = helper.findView(R.id.tv_sell_nun);
        CircleImageView civHeader = helper.findView(R.id.civ_header);
        TextView tvStoreTitle = helper.findView(R.id.tv_store_title);
        // Rows are recycled, so both visibilities are set on every bind instead of being left to
        // the layout or to the item bound before.
        llShopDetail.setVisibility(View.VISIBLE);
        ivActive.setVisibility(View.GONE);
        Glide.with(getContext()).load(listDTO.getImg()).into(rivShop);
        tvShopTitle.setText(listDTO.getTitle());
        // The price is divided by 100 before the 积分 (points) suffix is added. If getVipPrice
        // returns an int, the remainder is dropped, so 1250 shows as 12积分.
        tvScore.setText(listDTO.getVipPrice()/100+"积分");
        // Builds 已售N件 (N items sold) by putting the sales value between the two fixed strings.
        tvSellNun.setText("已售"+listDTO.getSales()+"件");
    }
}
