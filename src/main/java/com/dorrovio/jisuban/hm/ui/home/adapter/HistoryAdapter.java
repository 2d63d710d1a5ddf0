/*
 * Shows search-history entries from HomeSearchActivity.HistoryData as tags and reports which tag
 * was tapped to a HistoryClick listener.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.home.HomeSearchActivity;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<HomeSearchActivity.HistoryData, BaseViewHolder> {
    /**
     * Set through the HistoryClick(...) method. It is called without a null check when a tag is
     * tapped, so it must be set first.
     */
    HistoryClick click ;

    public void HistoryClick(HistoryClick click){
        this.click = click;
    }
    public interface HistoryClick{
        void HistoryClick(int position);
    }

    public HistoryAdapter(int layoutResId, @Nullable List<HomeSearchActivity.HistoryData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeSearchActivity.HistoryData item) {
        TextView tv_title = holder.findView(R.id.tv_title);
        tv_title.setText(item.getItem());
        // The background and text colour are applied again on every bind, so recycled rows all
        // look the same.
        tv_title.setBackgroundResource(R.drawable.shape_f5f5f5_15);
        tv_title.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333));
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the index matches the row's current
                // place even after items shift.
                click.HistoryClick(holder.getLayoutPosition());
            }
        });

    }
}
