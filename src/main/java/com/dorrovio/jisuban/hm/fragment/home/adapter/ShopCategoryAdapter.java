/*
 * Binds category chips that show the category name, with a look that depends on isEnabled.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ShopCategoryBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class ShopCategoryAdapter extends BaseQuickAdapter<ShopCategoryBean.ResultDTO, BaseViewHolder> {
    public ShopCategoryAdapter(int layoutResId, List<ShopCategoryBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCategoryBean.ResultDTO item) {

        // isEnabled == 1 selects the shape_ff2f4b_20 background with white text. Any other value,
        // including 0, gives shape_f1f1f1_18 with color_333 text. Both styles are set on every
        // bind, so recycled chips never keep the previous state, and the BaseViewHolder setters
        // return the holder so the calls can be chained.
        holder.setText(R.id.tv_title, item.getName()).setBackgroundResource(R.id.tv_title, item.getIsEnabled() == 1 ? R.drawable.shape_ff2f4b_20 : R.drawable.shape_f1f1f1_18).setTextColorRes(R.id.tv_title, item.getIsEnabled() == 1 ? R.color.white : R.color.color_333);
    }
}
