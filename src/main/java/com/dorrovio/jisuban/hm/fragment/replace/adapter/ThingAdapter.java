/*
 * Lists recycled items as one-based numbered lines, each summarizing a RecycleListBean as
 * dash-separated fields that end with the price.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.RecycleListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class ThingAdapter extends BaseQuickAdapter<RecycleListBean, BaseViewHolder> {
    public ThingAdapter(int layoutResId, @Nullable List<RecycleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecycleListBean bean) {
        int layoutPosition = holder.getLayoutPosition();
        TextView tv_num = holder.findView(R.id.tv_num);
        TextView tv_thing = holder.findView(R.id.tv_thing);
        tv_num.setText("第" + (layoutPosition + 1) + "件");
        // Style and model are included only when both are non-empty, and TextUtils.isEmpty treats
        // null as empty. For example, type T, style S, model M, color C and price 5 give
        // "回收：T-S-M-C-5积分". If either style or model is missing, the text is "回收：T-C-5积分".
        if(!TextUtils.isEmpty(bean.getStyle()) && !TextUtils.isEmpty(bean.getModel())){
            tv_thing.setText("回收："+bean.getType()+"-"+bean.getStyle()+"-"+bean.getModel()+"-"+bean.getColor()+"-"+bean.getPrice()+"积分");
        }else{
            tv_thing.setText("回收："+bean.getType()+"-"+bean.getColor()+"-"+bean.getPrice()+"积分");
        }
    }
}
