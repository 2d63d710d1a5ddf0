/*
 * Drop-down menu for a post. show stores the author id, the post id and the follow state. It then
 * picks which rows to show by comparing the author with the signed-in user, and anchors itself
 * below the given view. onClick routes row clicks by view id; delete closes this menu and opens a
 * TitleProblemPop confirmation. Unlike the other popups, it leaves the host window's alpha
 * untouched.
 */
package com.dorrovio.jisuban.hm.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.manager.AccountManger;

public class SquareFollowPop extends PopupWindow implements View.OnClickListener {
    private final Activity mContext;
    private TextView tv_follow;
    private TextView tv_report;
    private TextView tv_delete;

    /**
     * Follow state as a string; "1" means already followed.
     */
    private String mAtt;
    private String mId;
    private String mUserId;
    private LinearLayout lin_delete;
    private LinearLayout lin_bg;


    public SquareFollowPop(Activity context) {
        mContext = context;
        initView();
        initClick();
    }

    private void initClick() {
        tv_follow.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    public void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.pop_square_follow, null);
        lin_bg = (LinearLayout) v.findViewById(R.id.lin_bg);
        lin_delete = (LinearLayout) v.findViewById(R.id.lin_delete);
        tv_follow = (TextView) v.findViewById(R.id.tv_follow);
        tv_report = (TextView) v.findViewById(R.id.tv_report);
        tv_delete = (TextView) v.findViewById(R.id.tv_delete);
        setContentView(v);
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Calls made while the menu is showing are ignored, so the fields keep the values from the
     * first call. userid must be non-null, and att must be non-null when the author is someone
     * else, because equals is called on both; the account chain must also return a user.
     */
    public void show(View v, String userid, String id, String att) {
        if (isShowing()) {

        } else {
            mUserId = userid;
            mId = id;
            mAtt = att;
            // Own post: the follow/report group is hidden and only the delete row is shown.
            if (userid.equals(AccountManger.getInstance().getUserInfo().getUserVo().getId())) {
                lin_bg.setVisibility(View.GONE);
                lin_delete.setVisibility(View.VISIBLE);
            } else {
                lin_bg.setVisibility(View.VISIBLE);
                lin_delete.setVisibility(View.GONE);
                // "1" gives the unfollow label "取消关注"; any other value gives "关注".
                tv_follow.setText(mAtt.equals("1") ? "取消关注" : "关注");
            }


            // Shown below the anchor view v, with no offset.
            showAsDropDown(v);
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_follow) {
            if (mAtt.equals("1")) {

            } else {

            }
        } else if (v.getId() == R.id.tv_report) {
            dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("user_id", mUserId);
        } else if (v.getId() == R.id.tv_delete) {
            // This menu closes first, so only the confirmation remains on screen.
            dismiss();
            TitleProblemPop titleProblemPop = new TitleProblemPop(mContext);
            titleProblemPop.setText("是否确认删除此条动态", "取消", "确认", true);
            titleProblemPop.show();
            // The listener is attached after show. Each callback dismisses the confirmation popup.
            titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                @Override
                public void cancel() {
                    titleProblemPop.dismiss();
                }

                @Override
                public void sure() {
                    titleProblemPop.dismiss();
                }
            });
        }
    }

    /**
     * Only calls super; show never dims the window, so nothing needs restoring.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

}
