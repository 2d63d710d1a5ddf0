/*
 * Bottom-anchored share sheet that dims the host Activity window while open and routes each tapped
 * row by the share type chosen when it was shown. A show entry point records the type and the data
 * that type needs (bitmap, post, room, user id), sets which rows are visible, then anchors the
 * popup to the window's decor view. onClick later reads those same fields, so they must be set by
 * the show call that opened the sheet. dismiss restores full window opacity, and the delete row
 * swaps this sheet for a TitleProblemPop confirmation.
 */
package com.dorrovio.jisuban.hm.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvalio.common.bean.DynamicMessage;
import com.galvalio.common.bean.RoomMessage;
import com.galvalio.common.utils.Constants;
import com.galvalio.common.utils.WxShareUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.manager.AccountManger;

public class SquareSharePop extends PopupWindow implements View.OnClickListener {

    private LinearLayout lin_wechat;
    private LinearLayout lin_wechat_online;
    private LinearLayout lin_friend;
    private LinearLayout lin_report;
    private LinearLayout lin_delete;
    private ImageView iv_exit;
    /**
     * Host activity, used for inflation, for its window as the popup anchor and for dimming that
     * window's alpha.
     */
    private Activity mContext;
    /**
     * Owner id of the shown post, set only by showDynamic and compared with the logged-in
     * account's id when mType is 1.
     */
    private String mUserId;
    /**
     * Picture shared by both WxShareUtils picture rows when mType is 2; set by show(int, Bitmap).
     */
    private Bitmap mMap;
    private DynamicMessage mBean;
    private RoomMessage mRoomBean;

    private int mType = 0;  //1动态分享。2动态分享图片。3房间分享


    /**
     * Views are bound before listeners are attached, because initClick dereferences the fields
     * that initView fills in.
     */
    public SquareSharePop(Activity context) {
        mContext = context;
        initView();
        initClick();

    }

    private void initClick() {
        iv_exit.setOnClickListener(this);
        lin_report.setOnClickListener(this);
        lin_wechat.setOnClickListener(this);
        lin_wechat_online.setOnClickListener(this);
        lin_friend.setOnClickListener(this);
        lin_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_exit) {
            dismiss();
        } else if (v.getId() == R.id.lin_report) {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", mUserId);
        } else if (v.getId() == R.id.lin_wechat) {
            // Type 1 shares the fixed Constants.CODE_URL text and type 2 the stored bitmap; any
            // other type does nothing on this row.
            if (mType == 1) {
                WxShareUtils.getInstance().shareTextWechatFriend(mContext, Constants.CODE_URL);
            } else if (mType == 2) {
                WxShareUtils.getInstance().sharePictureToWechatFriend(mContext, mMap);
            }
        } else if (v.getId() == R.id.lin_wechat_online) {
            if (mType == 1) {
                // For type 1 the launcher icon is decoded as the preview image sent along with
                // Constants.CODE_URL.
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher, null);
                WxShareUtils.getInstance().sharePictureToTimeLine(mContext, bitmap, Constants.CODE_URL);

            } else if (mType == 2) {
                WxShareUtils.getInstance().sharePictureToTimeLine(mContext, mMap);
            }
        } else if (v.getId() == R.id.lin_friend) {
            if (mType == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("bean", mBean);
            } else if (mType == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 7);
                bundle.putSerializable("bean", mRoomBean);
            }
        } else if (v.getId() == R.id.lin_delete) {
            // This sheet is dismissed before the confirmation is shown: its dismiss resets the
            // window alpha to 1f, so running it afterwards would undo the 0.7f dimming that
            // TitleProblemPop.show applies.
            dismiss();
            TitleProblemPop titleProblemPop = new TitleProblemPop(mContext);
            titleProblemPop.setText("是否确认删除此条动态", "取消", "确认", true);
            titleProblemPop.show();

            // The dialog does not close itself on a button tap, so each callback dismisses it,
            // which also restores the window alpha.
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

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_square_share, null);
        lin_wechat = view.findViewById(R.id.lin_wechat);
        lin_wechat_online = view.findViewById(R.id.lin_wechat_online);
        lin_friend = view.findViewById(R.id.lin_friend);
        lin_report = view.findViewById(R.id.lin_report);
        lin_delete = view.findViewById(R.id.lin_delete);
        iv_exit = view.findViewById(R.id.iv_exit);
        setContentView(view);

        // Focusable lets the popup receive key events such as back.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // A fully transparent background drawable lets the inflated layout's own background show.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }


    /**
     * 分享动态分享文字
     **/
    public void show(int type) {
        // Calls made while the sheet is already showing are ignored, so mType and the shared data
        // stay as they were for the open sheet.
        if (!isShowing()) {
            setBackground(0.7f);
            mType = type;
            // Only the friend row is updated here; the report and delete rows keep the visibility
            // left by the previous show call.
            lin_friend.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
            showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 分享房间
     **/
    public void showRoom(int type, RoomMessage bean) {
        if (!isShowing()) {
            setBackground(0.7f);
            mType = type;
            mRoomBean = bean;
            // setDelete reads mType, and mUserId for type 1, so the fields are assigned before it
            // runs.
            setDelete();
            showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void showDynamic(int type, String userId, DynamicMessage bean) {
        if (!isShowing()) {
            setBackground(0.7f);
            mType = type;
            mUserId = userId;
            mBean = bean;
            setDelete();
            showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sets row visibility from mType and mUserId. Example: type 1 with mUserId equal to the
     * account's id hides report and makes delete INVISIBLE, which keeps its slot in the row; a
     * different id shows report and removes delete with GONE. Types other than 1 hide report and
     * make delete INVISIBLE. For type 1 mUserId must be non-null, since equals is called on it.
     */
    public void setDelete() {
        lin_friend.setVisibility(mType == 2 ? View.GONE : View.VISIBLE);
        if (mType == 1) {
            if (mUserId.equals(AccountManger.getInstance().getUserInfo().getUserVo().getId())) {
                lin_report.setVisibility(View.GONE);
                lin_delete.setVisibility(View.INVISIBLE);
            } else {
                lin_report.setVisibility(View.VISIBLE);
                lin_delete.setVisibility(View.GONE);
            }

        } else {
            lin_report.setVisibility(View.GONE);
            lin_delete.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 分享图片
     **/
    public void show(int type, Bitmap map) {
        if (!isShowing()) {
            setBackground(0.7f);
            mType = type;
            mMap = map;
            lin_friend.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
            // Type 1 compares mUserId, which only showDynamic sets, so this path needs a non-null
            // id from an earlier showDynamic call.
            if (mType == 1) {
                if (mUserId.equals(AccountManger.getInstance().getUserInfo().getUserVo().getId())) {
                    lin_report.setVisibility(View.GONE);
                } else {
                    lin_report.setVisibility(View.VISIBLE);
                }
            } else {
                lin_report.setVisibility(View.GONE);
            }

            showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        // The popup is closed first, then the host window's alpha is restored to fully opaque.
        super.dismiss();
        setBackground(1f);
    }

    /**
     * Sets the whole activity window's alpha: 0.7f while a popup is up, 1f after dismiss. The
     * attributes object is written back with setAttributes because changing the field alone does
     * not update the window.
     */
    private void setBackground(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
}
