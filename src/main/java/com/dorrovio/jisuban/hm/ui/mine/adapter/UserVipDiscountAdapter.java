/*
 * Shows each discount entry as an icon plus a name. The icon comes from a drawable resource id
 * held in the bean, so no image loading library is involved.
 */
package com.dorrovio.jisuban.hm.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.UserDiscountBean;
import com.dorrovio.jisuban.hm.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserVipDiscountAdapter extends BaseQuickAdapter<UserDiscountBean, BaseViewHolder> {

    public UserVipDiscountAdapter(int layoutResId, @Nullable List<UserDiscountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, UserDiscountBean data) {
        ImageView iv_img = holder.findView(R.id.iv_img);
        TextView tv_name = holder.findView(R.id.tv_name);

        // getRes must return a valid drawable resource id, because setImageResource looks it up in
        // the app resources.
        iv_img.setImageResource(data.getRes());
        tv_name.setText(data.getName());
    }
}
