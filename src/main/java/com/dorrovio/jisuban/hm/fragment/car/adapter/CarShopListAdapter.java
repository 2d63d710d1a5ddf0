/*
 * Renders the selected cart items as read-only rows with image, title, SKU text, price and
 * quantity; it registers no listeners and keeps no state beyond the data list.
 */
package com.dorrovio.jisuban.hm.fragment.car.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.CarListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class CarShopListAdapter extends BaseQuickAdapter<CarListBean.ResultDTO.SelectedListDTO, BaseViewHolder> {
    public CarShopListAdapter(int layoutResId, @Nullable List<CarListBean.ResultDTO.SelectedListDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarListBean.ResultDTO.SelectedListDTO SelectedListDto) {
        ImageView ivShop = helper.findView(R.id.iv_shop);
        TextView tvTitle = helper.findView(R.id.tv_title);
        TextView tvGgg = helper.findView(R.id.tv_ggg);
        TextView tvPrice = helper.findView(R.id.tv_price);
        TextView tvNum = helper.findView(R.id.tv_num);

        Glide.with(getContext()).load(SelectedListDto.getSpuImg()).into(ivShop);
        tvTitle.setText(SelectedListDto.getTitle());
        tvGgg.setText(SelectedListDto.getSkuTitle());
        // Money is in cents and divided as a double, so 1999 shows as 19.99 and 1200 as 12.0.
        tvPrice.setText("¥"+SelectedListDto.getMoney()/100.00);
        // Quantity is prefixed with x, so num 3 shows as x3.
        tvNum.setText("x"+SelectedListDto.getNum());
    }
}
