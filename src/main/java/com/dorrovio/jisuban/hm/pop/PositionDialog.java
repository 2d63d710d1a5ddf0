/*
 * Top-anchored text popup with the same layout and behavior as CamareDialog. show sets the host
 * Activity window's alpha to 0.7 and places the popup at the top of the decor view, and dismiss
 * sets the alpha back to 1. The Activity must still have a window for both calls.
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

public class PositionDialog extends PopupWindow {


    private  final Activity mContext;
    TextView tv_content;


    public PositionDialog(Activity context) {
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
        // Taps outside are ignored. Being focusable with a background, the popup still closes on
        // the back key, which runs dismiss and undims the window.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }


    /**
     * Only sets the content text; the popup itself is not dismissed.
     */
    public void setTextDismiss( String content) {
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
     * Window alpha is Activity-wide: 0.7 while the popup shows, 1 afterwards.
     */
    private void setBackground(float v) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = v;
        mContext.getWindow().setAttributes(lp);
    }
}
