/*
 * Binds a ranking list: the first three rows each show their own image for first, second and third
 * place, later rows show their number as text, and every row shows its title.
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

public class HotRankAdapter extends BaseQuickAdapter<GetRangeListBean.ResultDTO.RankListDTO, BaseViewHolder> {
    public HotRankAdapter(int layoutResId, @Nullable List<GetRangeListBean.ResultDTO.RankListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRangeListBean.ResultDTO.RankListDTO item) {
        TextView tv_title = helper.findView(R.id.tv_title);
        TextView tv_rank=helper.findView(R.id.tv_rank);
        ImageView iv_rank=helper.findView(R.id.iv_rank);
        // The rank comes from the row's layout position rather than from the bean, so the order of
        // the list is the ranking.
        int index = helper.getLayoutPosition();
        // Every branch sets the visibility of both views, because a recycled row may come from
        // either case.
        if(index==0){
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            iv_rank.setImageResource(R.mipmap.icon_search_first);
        }else if(index==1){
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            iv_rank.setImageResource(R.mipmap.icon_search_second);
        }else if(index==2){
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            iv_rank.setImageResource(R.mipmap.icon_search_third);
        }else {
            iv_rank.setVisibility(View.GONE);
            tv_rank.setVisibility(View.VISIBLE);
            // The rank shown is one more than the index, e.g. position 3 shows "4".
            tv_rank.setText((index+1)+"");
        }
        tv_title.setText(item.getTitle());
    }
}
