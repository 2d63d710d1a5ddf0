/*
 * Renders the replies under a store comment, each row showing the reply text and its update time
 * string exactly as the bean holds them, in a caller-supplied layout.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.UserStoreCommentListBean;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class CommentSecondAdapter extends BaseQuickAdapter<UserStoreCommentListBean.ResultDTO.ListDTO.ReplyListDTO, BaseViewHolder> {

    public CommentSecondAdapter(int layoutResId, @Nullable List<UserStoreCommentListBean.ResultDTO.ListDTO.ReplyListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserStoreCommentListBean.ResultDTO.ListDTO.ReplyListDTO item) {
        TextView tv_comment = helper.findView(R.id.tv_comment);

        TextView tv_time = helper.findView(R.id.tv_time);

        tv_comment.setText(item.getContent());
        // The time is not reformatted here, so the user sees whatever format the bean carries.
        tv_time.setText(item.getGmtUpdate());
    }
}
