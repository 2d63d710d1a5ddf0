/*
 * Displays a ranked list of titles whose rank comes from the row's position, not from the data.
 * The first three rows show medal images and the others a number.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.GetRangeListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class UpRankAdapter extends BaseQuickAdapter<GetRangeListBean.ResultDTO.NewListDTO, BaseViewHolder> {

    public UpRankAdapter(int layoutResId, @Nullable List<GetRangeListBean.ResultDTO.NewListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetRangeListBean.ResultDTO.NewListDTO newListDTO) {
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_rank = holder.findView(R.id.tv_rank);
        ImageView iv_rank = holder.findView(R.id.iv_rank);

        // The position is zero-based, so position 0 is rank 1 and position 3 shows "4".
        int position = holder.getLayoutPosition();
        // Every branch sets the visibility of both the image and the number, because a recycled
        // row may arrive showing the other one.
        if (position == 0) {
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            iv_rank.setImageResource(R.mipmap.icon_search_first);
        } else if (position == 1) {
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            iv_rank.setImageResource(R.mipmap.icon_search_second);
        } else if (position == 2) {
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            iv_rank.setImageResource(R.mipmap.icon_search_third);
        } else {
            iv_rank.setVisibility(View.GONE);
            tv_rank.setVisibility(View.VISIBLE);
            // Adding one converts the zero-based position to a rank, and the empty string makes it
            // text rather than a resource id.
            tv_rank.setText((position + 1) + "");
        }
        tv_title.setText(newListDTO.getTitle());

    }
}
