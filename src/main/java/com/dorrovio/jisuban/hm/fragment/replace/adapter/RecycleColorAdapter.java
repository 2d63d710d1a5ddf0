/*
 * Binds each sub-category entry to a row with its name, need and info texts. The row is styled
 * from the entry's select flag. When selected it gets a stroked background and color_36CD7D for
 * the name and need texts. Otherwise it gets shape_f9faf9_4 and color_333.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.SubCategoryBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class RecycleColorAdapter extends BaseQuickAdapter<SubCategoryBean.ResultDTO, BaseViewHolder> {

    public RecycleColorAdapter(int layoutResId, List<SubCategoryBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubCategoryBean.ResultDTO item) {
        TextView tv_color=baseViewHolder.findView(R.id.tv_color);
        TextView tv_status=baseViewHolder.findView(R.id.tv_status);
        TextView tv_content=baseViewHolder.findView(R.id.tv_content);
        tv_color.setText(item.getName());
        tv_status.setText(item.getNeed());
        tv_content.setText(item.getInfo());
        LinearLayout ll_item = baseViewHolder.getView(R.id.ll_item);
        // Both branches set background and colors because rows are reused; the info text color is
        // never changed here, and the select flag is only read, not written.
        if (!item.isSelect()){
            ll_item.setBackgroundResource(R.drawable.shape_f9faf9_4);
            tv_color.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333));
            tv_status.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333));
        } else {
            ll_item.setBackgroundResource(R.drawable.shape_recycle_type_stroke);
            tv_color.setTextColor(ContextCompat.getColor(getContext(),R.color.color_36CD7D));
            tv_status.setTextColor(ContextCompat.getColor(getContext(),R.color.color_36CD7D));
        }
    }
}
