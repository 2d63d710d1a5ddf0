/*
 * Builds, in code, a bottom sheet of three centred text rows. The camera and album rows dismiss
 * the dialog first and only then call back, so the listener opens its next screen with the sheet
 * already gone. A null listener turns those two rows into plain close buttons. The 取消 row only
 * dismisses and makes no callback.
 */
package com.galvalio.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.common.utils.DisplayUtil;

/**
 * Bottom sheet offering "拍照" (camera), "从相册选择" (album) and "取消". Choosing closes the dialog
 * and calls the listener.
 */
public class PickHeaderImgDialog extends Dialog {
    /**
     * Stays null until setonClickListener is called. Each row reads it at tap time, so it can be
     * set after construction or swapped while the sheet shows.
     */
    private onClickListener listener;

    public PickHeaderImgDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(item(context, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.camera();
                }
            }
        }));
        content.addView(item(context, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.picture();
                }
            }
        }));
        content.addView(item(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(content);
        // The transparent background drops the theme's window frame, so only the white list shows.
        // BOTTOM gravity with a MATCH_PARENT width pins the sheet as a full-width strip along the
        // bottom edge.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView item(Context context, String text, View.OnClickListener onClick) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.BLACK);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        // Each row is at least 50dp tall, converted to pixels by DisplayUtil, so the tap target
        // keeps that height even with one line of 16sp text.
        item.setMinHeight(DisplayUtil.dip2px(context, 50));
        item.setOnClickListener(onClick);
        return item;
    }

    public void setonClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void picture();

        void camera();
    }
}
