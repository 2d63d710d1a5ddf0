/*
 * Centered confirmation popup with a title, a message, cancel and confirm buttons, and an
 * agreement link. One of two text setters picks which of these are shown. Clicks on the three text
 * buttons are passed by view id to a caller-supplied OnClickListener. show dims the host window
 * and dismiss undims it. No click closes the popup by itself, so the listener has to call dismiss.
 */
package com.dorrovio.jisuban.hm.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;

public class DefaultDialog  extends PopupWindow implements View.OnClickListener {


    private  final Activity mContext;
    TextView tv_sure;
    TextView tv_cancel;
    TextView tv_info;
    TextView tv_title;
    TextView tv_xieyi;
    View iv_cancel;
    /**
     * May be null, in which case button clicks do nothing.
     */
    private OnClickListener mOnClickListener;


    public DefaultDialog(Activity context) {
        mContext = context;
        initView();
        // The views have to exist before listeners can be attached, so initView runs first.
        initClick();
    }

    public void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.pop_default_dialog, null);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_info = (TextView) v.findViewById(R.id.tv_info);
        tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_xieyi = (TextView) v.findViewById(R.id.tv_xieyi);
        tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        iv_cancel=v.findViewById(R.id.iv_cancel);

        setContentView(v);
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public void initClick() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);
    }

    /**
     * Single-button layout: only the message, the confirm button and, when isShow is true, the
     * title stay visible; the cancel label is set but hidden.
     */
    public void setTextDismiss(String info, String cancel, String sure, boolean isShow) {
        tv_info.setText(info);
        tv_cancel.setText(cancel);
        tv_sure.setText(sure);
        tv_title.setVisibility(isShow?View.VISIBLE:View.GONE);
        tv_cancel.setVisibility(View.GONE);
        iv_cancel.setVisibility(View.GONE);
        tv_xieyi.setVisibility(View.GONE);
    }
    /**
     * The title shows only if the last text setter was called with isShow true.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Two-button layout: cancel, the close icon and the agreement link are made visible again,
     * undoing setTextDismiss if it ran earlier.
     */
    public void setText(String info, String cancel, String sure, boolean isShow) {
        tv_info.setText(info);
        tv_cancel.setText(cancel);
        tv_sure.setText(sure);
        tv_title.setVisibility(isShow?View.VISIBLE:View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.VISIBLE);
        tv_xieyi.setVisibility(View.VISIBLE);
    }
    public void setSureColor(int color){
        tv_sure.setTextColor(color);
    }
    public void setCancelColor(int color){
        tv_cancel.setTextColor(color);
    }


    public void show() {
        setBackground(0.7f);
        // Placed in the middle of the Activity's decor view, after the window is dimmed to 70%.
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setOnClickListener(OnClickListener onclick) {
        mOnClickListener = onclick;
    }


    /**
     * The view id picks which callback runs; ids other than these three are ignored.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_cancel){
          if(mOnClickListener!=null){
              mOnClickListener.cancel();
          }
        }else if(v.getId()==R.id.tv_sure){
            if(mOnClickListener!=null){
                mOnClickListener.sure();
            }
        }else if(v.getId()==R.id.tv_xieyi){
            if(mOnClickListener!=null){
                mOnClickListener.xieyi();
            }
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // Full opacity is restored after every dismiss, including one caused by the back key.
        setBackground(1f);
    }
    private void setBackground(float v) {
        // Changes the alpha of the whole Activity window, not just this popup.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = v;
        mContext.getWindow().setAttributes(lp);
    }
    /**
     * xieyi is the callback for the agreement-link view.
     */
    public interface OnClickListener{
        void cancel();
        void sure();
        void xieyi();
    }
}
