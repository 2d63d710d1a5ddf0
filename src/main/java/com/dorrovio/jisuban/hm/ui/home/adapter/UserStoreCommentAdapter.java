/*
 * Binds store comments into list rows, each showing the commenter's avatar, text, update time and
 * a five-star score, with a nested list of replies. The owner flag set through setBoolean decides
 * whether the show/hide toggle and the reply button appear, so it should be set before rows are
 * bound. Taps on those two buttons are passed, as the row position, to the listener registered
 * with CommentClickListener. That listener must be registered before either button can be tapped.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.UserStoreCommentListBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.dorrovio.jisuban.hm.R;

import java.util.List;

public class UserStoreCommentAdapter extends BaseQuickAdapter<UserStoreCommentListBean.ResultDTO.ListDTO, BaseViewHolder> {
    /**
     * False until setBoolean is called; it is read on every bind, so a change only reaches rows
     * bound afterwards, for example after the list is refreshed.
     */
    boolean own;

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setBoolean(Boolean own) {
        this.own = own;
    }

    public UserStoreCommentAdapter(int layoutResId, List<UserStoreCommentListBean.ResultDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserStoreCommentListBean.ResultDTO.ListDTO item) {
        CircleImageView cIv_header = holder.findView(R.id.civ_header);
        TextView mTvTitle = holder.findView(R.id.tv_title);
        ImageView mIvStarOne = holder.findView(R.id.iv_star_one);
        ImageView mIvStarTwo = holder.findView(R.id.iv_star_two);
        ImageView mIvStarThree = holder.findView(R.id.iv_star_three);
        ImageView mIvStarFour = holder.findView(R.id.iv_star_four);
        ImageView mIvStarFive = holder.findView(R.id.iv_star_five);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_xianshi = holder.findView(R.id.tv_xianshi);
        TextView tv_reply = holder.findView(R.id.tv_reply);
        RecyclerView mCommentTwoRecy = holder.findView(R.id.rv_two_comment);
        // Each bind gives the nested reply list a new vertical layout manager and a new adapter
        // over item.getReplyList(), so a recycled row never keeps the replies of the comment it
        // held before.
        mCommentTwoRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        CommentSecondAdapter mCommentTwoAdapter = new CommentSecondAdapter(R.layout.item_user_store_comment_two, item.getReplyList());
        mCommentTwoRecy.setAdapter(mCommentTwoAdapter);

        Glide.with(getContext()).load(item.getAvatarUrl()).into(cIv_header);
        mTvTitle.setText(item.getContent());
        tv_time.setText(item.getGmtUpdate());

        // Only the owner sees the controls. The visibility toggle always shows, and the reply
        // button shows only while the comment has no replies, so a comment with two replies gets
        // the toggle but no reply button. For other users both are GONE.
        if (own) {
            // An isShow of 0 labels the toggle 显示 (show); any other value labels it 隐藏 (hide).
            if (item.getIsShow() == 0) {
                tv_xianshi.setText("显示");
            } else {
                tv_xianshi.setText("隐藏");
            }
            tv_xianshi.setVisibility(View.VISIBLE);
            if (item.getReplyList() != null && item.getReplyList().size() > 0) {
                tv_reply.setVisibility(View.GONE);
            } else {
                tv_reply.setVisibility(View.VISIBLE);
            }
        } else {
            tv_reply.setVisibility(View.GONE);
            tv_xianshi.setVisibility(View.GONE);
        }
        // Listeners are attached on every bind, and the position is read from the holder when
        // tapped rather than captured now, so it still matches after rows move. A tap that
        // NoDoubleClickUtils reports as a repeat is dropped.
        tv_xianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                commentListener.XsListener(holder.getLayoutPosition());
            }
        });
        // Sends the row position to ReplayListener under the same repeat-tap guard as the toggle.
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                commentListener.ReplayListener(holder.getLayoutPosition());

            }
        });
        // The score sets how many leading stars are red, with the rest grey, so a score of 3 gives
        // three red stars and two grey. The branches cover the values 0 to 5.
        if (item.getScore() == 5) {
            mIvStarOne.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarTwo.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarThree.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarFour.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarFive.setImageResource(R.mipmap.icon_user_store_red_star);
        } else if (item.getScore() == 4) {
            mIvStarOne.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarTwo.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarThree.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarFour.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarFive.setImageResource(R.mipmap.icon_user_store_grey_star);
        } else if (item.getScore() == 3) {
            mIvStarOne.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarTwo.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarThree.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarFour.setImageResource(R.mipmap.icon_user_store_grey_star);
            mIvStarFive.setImageResource(R.mipmap.icon_user_store_grey_star);
        } else if (item.getScore() == 2) {
            mIvStarOne.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarTwo.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarThree.setImageResource(R.mipmap.icon_user_store_grey_star);
            mIvStarFour.setImageResource(R.mipmap.icon_user_store_grey_star);
            mIvStarFive.setImageResource(R.mipmap.icon_user_store_grey_star);
        } else if (item.getScore() == 1) {
            mIvStarOne.setImageResource(R.mipmap.icon_user_store_red_star);
            mIvStarTwo.setImageResource(R.mipmap.icon_user_store_grey_star);
            mIvStarThree.setImageResource(R.mipmap.icon_user_store_grey_star);
            mIvStarFour.setImageResource(R.mipmap.icon_user_store_grey_star);
            mIvStarFive.setImageResource(R.mipmap.icon_user_store_grey_star);
        } else if (item.getScore() == 0) {
            mIvStarOne.setImageResource(R.mipmap.icon_user_store_grey_star);
            mIvStarTwo.setImageResource(R.mipmap.icon_user_store_grey_star);
            mIvStarThree.setImageResource(R.mipmap.icon_user_store_grey_star);
            mIvStarFour.setImageResource(R.mipmap.icon_user_store_grey_star);
            mIvStarFive.setImageResource(R.mipmap.icon_user_store_grey_star);
        }
    }

    /**
     * Callbacks that receive the layout position of the tapped row: XsListener is called from the
     * toggle and ReplayListener from the reply button.
     */
    public interface UserStoreCommentListener {
        public void XsListener(int item);

        public void ReplayListener(int item);
    }

    /**
     * Null until CommentClickListener is called.
     */
    UserStoreCommentListener commentListener;

    public void CommentClickListener(UserStoreCommentListener commentListener) {
        this.commentListener = commentListener;
    }


}
