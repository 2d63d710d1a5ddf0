/*
 * Lists location results, showing each Bean's name and address in two text views of the row.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.Bean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class RefreshLocationAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {

    public RefreshLocationAdapter(int layoutResId, List<Bean> mList){
        super(layoutResId,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean item) {
        // Views are looked up on every bind, so the row layout passed to the constructor must
        // contain both the name and adress ids.
        TextView name = helper.findView(R.id.name);
        TextView adress = helper.findView(R.id.adress);
        name.setText(item.getName());
        adress.setText(item.getAddress());
    }
}
