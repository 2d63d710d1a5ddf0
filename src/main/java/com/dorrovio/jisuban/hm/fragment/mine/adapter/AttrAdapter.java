/*
 * Shows one name/value pair per row from a product's attribute list. It has no click handling and
 * no conditional layout.
 */
package com.dorrovio.jisuban.hm.fragment.mine.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ShopInfoBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

/**
 * 属性适配器
 */
public class AttrAdapter extends BaseQuickAdapter<ShopInfoBean.ResultDTO.AttributeListDTO, BaseViewHolder> {

    public AttrAdapter(int layoutResId, @Nullable List<ShopInfoBean.ResultDTO.AttributeListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopInfoBean.ResultDTO.AttributeListDTO dto) {
        TextView tv_key, tv_value;

        tv_key = holder.findView(R.id.tv_key);
        tv_value = holder.findView(R.id.tv_value);

        // Both texts are written on every bind, so a recycled row always shows the current pair.
        tv_key.setText(dto.getAttribute());
        tv_value.setText(dto.getValue());


    }


}
