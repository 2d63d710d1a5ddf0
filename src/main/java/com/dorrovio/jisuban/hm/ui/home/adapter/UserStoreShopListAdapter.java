/*
 * Binds store goods into rows that show an image, a name and a point price. Each row also has a
 * marker whose visibility follows the static UserStoreActivity.userStatus. The status is read on
 * each bind, so rows already on screen keep their marker until they are bound again.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.home.UserStoreActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class UserStoreShopListAdapter extends BaseQuickAdapter<UserStoreInfoBean.ResultDTO.ListDTO, BaseViewHolder> {

    public UserStoreShopListAdapter(int layoutResId, List<UserStoreInfoBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserStoreInfoBean.ResultDTO.ListDTO item) {
        RoundedImageView riv_shop = holder.findView(R.id.riv_shop);
        TextView tv_shop_title = holder.findView(R.id.tv_shop_title);
        TextView tv_price = holder.findView(R.id.tv_price);
        ImageView iv_sell_none = holder.findView(R.id.iv_sell_none);
        Glide.with(getContext()).load(item.getSpuImg()).into(riv_shop);
        tv_shop_title.setText(item.getName());
        // The two amounts are added and the sum is divided by 100. For example, 1200 and 300 show
        // as 15积分.
        tv_price.setText(((item.getPrice() +item.getGoldPrice())/100)+"积分");
        // A userStatus of 0 hides the iv_sell_none marker on every row. Any other value shows it
        // on every row, whatever the item.
        if ( UserStoreActivity.userStatus==0){
            iv_sell_none.setVisibility(View.GONE);
        }else {
            iv_sell_none.setVisibility(View.VISIBLE);
        }
    }
}
