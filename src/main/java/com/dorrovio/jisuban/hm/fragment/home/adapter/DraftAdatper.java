/*
 * Lists saved drafts with image, name and save time. Taps on a row's delete icon go to a
 * DraftListDelete listener that the host registers through DraftDelete. The listener gets only the
 * row position, and the adapter itself removes nothing from its data.
 */
package com.dorrovio.jisuban.hm.fragment.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.GetDraftBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class DraftAdatper extends BaseQuickAdapter<GetDraftBean.ResultDTO, BaseViewHolder> {

    /**
     * Stays null until DraftDelete is called. A delete tap before then throws NullPointerException
     * in onClick.
     */
    DraftListDelete listDelete;

    public interface DraftListDelete{
        void delete(int position);
    }

    public void DraftDelete(DraftListDelete listDelete){
        this.listDelete = listDelete;
    }

    public DraftAdatper(int layoutResId, List<GetDraftBean.ResultDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetDraftBean.ResultDTO item) {

        ImageView ivLogo = (ImageView) holder.findView(R.id.iv_logo);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        ImageView ivDelete = (ImageView) holder.findView(R.id.iv_delete);

        Glide.with(getContext()).load(item.getSpuImg()).into(ivLogo);

        tvTitle.setText(item.getName());
        tvTime.setText("保存时间：" + item.getUpdateTime());

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read when the icon is tapped, not when the row is bound.
                // The listener therefore gets the row's current position even if rows above it
                // changed after binding.
                listDelete.delete(holder.getLayoutPosition());
            }
        });
    }
}
