/*
 * Builds its three children in code, with no layout file: a 48dp square back icon at the left
 * edge, a single-line title centred in the bar, and a text at the right edge, all vertically
 * centred. Sizes are converted from dp with DisplayUtil.dip2px. The show methods only set text, an
 * image or visibility; the back icon has no image until showLeftImg is called.
 */
package com.galvalio.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.common.utils.DisplayUtil;

/**
 * Title bar with a back button on the left (it acts as the system back key of the host activity),
 * a centred title and a right-hand text, each shown or hidden by the screen.
 */
public class TitleBar extends RelativeLayout {
    private final ImageView iv_left;
    private final TextView tv_center;
    private final TextView tv_right;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 12dp padding is shared by the back icon (on all sides) and the right text (left and
        // right only).
        int padding = DisplayUtil.dip2px(context, 12);
        // The bar is at least 48dp high, the same as the back icon's square.
        setMinimumHeight(DisplayUtil.dip2px(context, 48));

        iv_left = new ImageView(context);
        iv_left.setPadding(padding, padding, padding, padding);
        iv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity host can go back; with any other context, the click does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(DisplayUtil.dip2px(context, 48), DisplayUtil.dip2px(context, 48));
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(iv_left, leftParams);

        tv_center = new TextView(context);
        tv_center.setTextColor(Color.BLACK);
        tv_center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv_center.setSingleLine();
        tv_center.setEllipsize(TextUtils.TruncateAt.END);
        tv_center.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        // The 56dp side margins keep the title clear of the 48dp icon; with CENTER_IN_PARENT the
        // title stays centred and is cut with an ellipsis at the end when it is wider than the
        // space between the margins.
        centerParams.leftMargin = DisplayUtil.dip2px(context, 56);
        centerParams.rightMargin = DisplayUtil.dip2px(context, 56);
        addView(tv_center, centerParams);

        tv_right = new TextView(context);
        tv_right.setTextColor(Color.DKGRAY);
        tv_right.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(tv_right, rightParams);
    }

    public void showCenterTxt(String text) {
        tv_center.setText(text);
    }

    public void showLeft(boolean show) {
        // GONE rather than INVISIBLE; the title's fixed margins keep it centred either way.
        iv_left.setVisibility(show ? VISIBLE : GONE);
    }

    public void showLeftImg(int resId) {
        // The icon keeps its 12dp padding, so the image is drawn in the inner 24dp of the 48dp
        // square.
        iv_left.setImageResource(resId);
    }

    public void showRight(boolean show) {
        tv_right.setVisibility(show ? VISIBLE : GONE);
    }
}
