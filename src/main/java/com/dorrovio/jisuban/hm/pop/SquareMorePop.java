/*
 * Bottom popup built from a fixed layout. show dims the host Activity's window and anchors the
 * popup to the bottom of the decor view, and dismiss sets the alpha back to 1. The class keeps no
 * view references or listeners of its own.
 */
package com.dorrovio.jisuban.hm.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dorrovio.jisuban.hm.R;

public class SquareMorePop extends PopupWindow {

    private Activity mContext;


    public SquareMorePop(Activity context) {

        this.mContext = context;
        initView();
    }

    public void initView() {

        setContentView(LayoutInflater.from(mContext).inflate(R.layout.pop_square_more, null));

        setFocusable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        // Repeated calls while the popup is visible do nothing.
        if (isShowing()) {

        } else {
            setBackground(0.7f);
            showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Full opacity is restored after every dismiss, including one caused by the back key.
        setBackground(1f);
    }

    private void setBackground(float v) {
        // 0.7 dims the whole Activity window behind the popup, and 1 restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = v;
        mContext.getWindow().setAttributes(lp);
    }
}
