/*
 * Popup with a single line of text, anchored at the top of the host Activity. show dims the
 * Activity's window to 70% opacity before placing the popup, and dismiss brings it back to full
 * opacity. The Activity is used for inflating the layout and for both window changes, so it must
 * still have a window when either runs.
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

public class CamareDialog extends PopupWindow {


    private final Activity mContext;
    TextView tv_content;


    public CamareDialog(Activity context) {
        mContext = context;
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_room_location, null);
        tv_content = (TextView) v.findViewById(R.id.tv_content);
        setContentView(v);
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close it. Being focusable with a background set, it still closes
        // on the back key, which runs the dismiss override and undims the window.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }


    /**
     * Only replaces the text; despite the name, the popup is not dismissed.
     */
    public void setTextDismiss(String content) {
        tv_content.setText(content);
    }



    public void show() {
        setBackground(0.7f);
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackground(1f);
    }

    /**
     * The alpha applies to the whole Activity window: 0.7 dims it and 1 restores it.
     */
    private void setBackground(float v) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = v;
        mContext.getWindow().setAttributes(lp);
    }
}
