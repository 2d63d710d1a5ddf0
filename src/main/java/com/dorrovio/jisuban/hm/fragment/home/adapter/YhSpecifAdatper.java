/*
 * Shows each SKU's name as a tappable chip, with a background that marks selection: shape_gg_item
 * when the select flag is true, shape_333_stroke otherwise. A tap reports the row's position to
 * the YhSpecifClick listener registered through SpecificationClick. The adapter itself changes no
 * flag.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.YhDetailInfoBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class YhSpecifAdatper extends BaseQuickAdapter<YhDetailInfoBean.ResultDTO.SkuListDTO, BaseViewHolder> {
    YhSpecifClick click;
    // 定义 回调接口
    public interface YhSpecifClick{
        void YhItemClick(int position);//回调点击位置
    }
    public YhSpecifAdatper(int layoutResId, List<YhDetailInfoBean.ResultDTO.SkuListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YhDetailInfoBean.ResultDTO.SkuListDTO item) {
        // Captured at bind time, so a click reports the position the row had when it was last
        // bound.
        int index = holder.getLayoutPosition();
        TextView tv_name = holder.findView(R.id.tv_name);
        tv_name.setText(item.getSkuName());
        if (item.getSelect()){
           tv_name.setBackgroundResource(R.drawable.shape_gg_item);
        }else {
            tv_name.setBackgroundResource(R.drawable.shape_333_stroke);
        }
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.YhItemClick(index);
            }
        });
    }
    /**
     * Registers the listener that every chip click calls; set it before the rows can be tapped.
     */
    public void SpecificationClick(YhSpecifClick click){
        this.click=click;
    }
}
