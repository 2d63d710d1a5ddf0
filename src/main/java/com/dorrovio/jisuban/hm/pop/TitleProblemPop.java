/*
 * Centred confirmation dialog with an info line, optional title and cancel/confirm buttons,
 * dimming the host Activity window while shown. Callers fill the texts with one of the setText
 * variants, register an OnClickListener, then call show. Button taps only forward to that
 * listener, so closing the dialog is the caller's job in cancel and sure. dismiss restores the
 * window's full opacity.
 */
package com.dorrovio.jisuban.hm.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;

public class TitleProblemPop extends PopupWindow implements View.OnClickListener {
    /**
     * Host activity, used for inflation, as the show anchor and for window dimming.
     */
    private final Activity mContext;

    TextView tv_title;
    TextView tv_info;
    TextView tv_cancel;
    TextView tv_sure;
    View iv_cancel;
    private OnClickListener mOnClickListener;

    /**
     * Callbacks for the two buttons; neither is invoked while no listener is registered.
     */
    public interface OnClickListener {
        void cancel();

        void sure();
    }

    /**
     * mContext is assigned first because initView inflates the layout from it.
     */
    public TitleProblemPop(Activity context) {
        mContext = context;
        initView();
        initClick();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_title_problem, null);

        tv_title = view.findViewById(R.id.tv_title);
        tv_info = view.findViewById(R.id.tv_info);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        iv_cancel = view.findViewById(R.id.iv_cancel);
        setContentView(view);

        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }


    public void initClick() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }


    /**
     * Single-button form: same texts as setText, but the cancel label and iv_cancel are hidden,
     * leaving only the confirm button. cancelText is still written into the hidden view.
     */
    public void setTextDismiss(String info, String cancelText, String sureText, boolean isTitle) {
        tv_info.setText(info);
        tv_cancel.setText(cancelText);
        tv_sure.setText(sureText);
        tv_title.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        tv_cancel.setVisibility(View.GONE);
        iv_cancel.setVisibility(View.GONE);
    }

    /**
     * Changes the title text only; whether it is shown is decided by the isTitle flag of the
     * setText variants.
     */
    public void setTitle(String title) {

        tv_title.setText(title);

    }

    /**
     * Two-button form that keeps the title's current text and makes cancel and iv_cancel visible
     * again, undoing an earlier setTextDismiss.
     */
    public void setText(String info, String cancelText, String sureText, boolean isTitle) {
        tv_info.setText(info);
        tv_cancel.setText(cancelText);
        tv_sure.setText(sureText);
        tv_title.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.VISIBLE);
    }

    public void setText(String title, String info, String cancelText, String sureText, boolean isTitle) {
        tv_title.setText(title);
        tv_info.setText(info);
        tv_cancel.setText(cancelText);
        tv_sure.setText(sureText);
        tv_title.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.VISIBLE);
    }

    public void setSureColor(int color) {
        tv_sure.setTextColor(color);
    }

    public void setCancelColor(int color) {
        tv_cancel.setTextColor(color);
    }


    /**
     * Dims the host window to 0.7f, then centres the popup over the decor view.
     */
    public void show() {
        setBackground(0.7f);

        showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps that arrive before setOnClickListener are dropped by the null checks.
        if (id == R.id.tv_cancel) {
            if (mOnClickListener != null) {
                mOnClickListener.cancel();
            }
        } else if (id == R.id.tv_sure) {
            if (mOnClickListener != null) {
                mOnClickListener.sure();
            }
        }

    }

    @Override
    public void dismiss() {
        // Restores full window opacity after closing, undoing the 0.7f set by show.
        super.dismiss();
        setBackground(1f);
    }

    private void setBackground(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
}
