package com.galvalio.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.common.utils.DisplayUtil;

/**
 * Progress dialog of the base classes: a spinner on a dark rounded card, with an optional message
 * below it. It cannot be cancelled by the user; the screen dismisses it.
 */
public class LoadingDialog extends Dialog {
    private final TextView tv_message;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        int padding = DisplayUtil.dip2px(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DisplayUtil.dip2px(context, 8));
        content.setBackground(background);

        content.addView(new ProgressBar(context));
        tv_message = new TextView(context);
        tv_message.setTextColor(Color.WHITE);
        tv_message.setPadding(0, DisplayUtil.dip2px(context, 10), 0, 0);
        content.addView(tv_message);
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Sets the message; an empty one shows the spinner alone.
     */
    public void initLoading(String msg) {
        tv_message.setText(msg);
        tv_message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
