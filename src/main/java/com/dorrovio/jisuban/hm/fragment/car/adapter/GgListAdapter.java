/*
 * Shows the options of one specification group as text chips whose background follows each
 * option's select flag, and reports the position of a tapped chip through GgItemClick. It never
 * changes the selection itself, so the host must update the flags and rebind before a chip's
 * background changes.
 */
package com.dorrovio.jisuban.hm.fragment.car.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.ShopInfoBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class GgListAdapter extends BaseQuickAdapter<ShopInfoBean.ResultDTO.SpecificationListDTO.DataDTO, BaseViewHolder> {

    public interface  GgItemClick{
        void GgChoose(int pos);
    }
    /**
     * Set through GgListAdapter's GgListClick(...); GgAdapter registers one per nested list.
     */
    GgItemClick click;
    public void GgListClick(GgItemClick click){
        this.click=click;
    }
    public GgListAdapter(int layoutResId, @Nullable List<ShopInfoBean.ResultDTO.SpecificationListDTO.DataDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopInfoBean.ResultDTO.SpecificationListDTO.DataDTO dataBean) {
        // Position at bind time; the click listener below reports this value.
        final int position=helper.getLayoutPosition();
        TextView tvName = helper.findView(R.id.tv_name);
        tvName.setText(dataBean.getMessage());
        // Selected options get the shape_gg_item background and all others the stroked one, so
        // every rebind resets the background from the flag.
        if(dataBean.isSelect()){
            tvName.setBackgroundResource(R.drawable.shape_gg_item);
        }else{
            tvName.setBackgroundResource(R.drawable.shape_333_stroke);
        }
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.GgChoose(position);
            }
        });
    }
}
