/*
 * Shows hot search suggestions from SearchHotBean as tags, using each entry's recommend name, and
 * sends the tapped index to a HomeSearchHotCLick listener.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.SearchHotBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class HomeSearchHotAdapter extends BaseQuickAdapter<SearchHotBean.ResultDTO.ListDTO, BaseViewHolder> {
    /**
     * Set through HotClick(...). It is called without a null check, so it must be assigned before
     * any tag is tapped.
     */
    HomeSearchHotCLick homeSearchHotCLick ;

    public void HotClick(HomeSearchHotCLick homeSearchHotCLick){
        this.homeSearchHotCLick = homeSearchHotCLick;
    }
    public interface HomeSearchHotCLick{
        void HotClick(int position);
    }

    public HomeSearchHotAdapter(int layoutResId, @Nullable List<SearchHotBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchHotBean.ResultDTO.ListDTO item) {
        TextView tv_title = holder.findView(R.id.tv_title);
        tv_title.setText(item.getRecommendName());
        // The background and text colour are set on every bind, so recycled rows look uniform.
        tv_title.setBackgroundResource(R.drawable.shape_f5f5f5_15);
        tv_title.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333));
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct after the list changes.
                homeSearchHotCLick.HotClick(holder.getLayoutPosition());
            }
        });

    }
}
