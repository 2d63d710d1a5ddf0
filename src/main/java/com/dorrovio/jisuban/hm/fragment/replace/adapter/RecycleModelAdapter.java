/*
 * Binds each sub-category entry to a row showing its name, with the row background chosen by the
 * entry's select flag.
 */
package com.dorrovio.jisuban.hm.fragment.replace.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.SubCategoryBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class RecycleModelAdapter extends BaseQuickAdapter<SubCategoryBean.ResultDTO, BaseViewHolder> {
    public RecycleModelAdapter(int layoutResId, List<SubCategoryBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubCategoryBean.ResultDTO item) {
        TextView tv_rype=(TextView)baseViewHolder.findView(R.id.tv_rype);
        tv_rype.setText(item.getName());
        LinearLayout ll_item = baseViewHolder.getView(R.id.ll_item);
        // Unselected rows get shape_f9faf9_4 and selected ones shape_3ccd36_4; both branches set
        // it because rows are reused, and the flag is only read here.
        if (!item.isSelect()){
            ll_item.setBackgroundResource(R.drawable.shape_f9faf9_4);
        } else {
            ll_item.setBackgroundResource(R.drawable.shape_3ccd36_4);
        }
    }
}
