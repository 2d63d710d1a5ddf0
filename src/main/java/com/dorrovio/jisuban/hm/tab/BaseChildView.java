/*
 * Base view for a bottom tab item. Every constructor inflates the subclass's layout at full width,
 * centers it and keeps it in mRootView, where subclasses find their views. The red-dot,
 * message-count and selection hooks do nothing here, so a subclass overrides only what it
 * supports.
 */
package com.dorrovio.jisuban.hm.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 子view的基类
 */

public abstract class BaseChildView extends RelativeLayout {

    /**
     * Stays null when layoutId returns 0, because nothing is inflated then.
     */
    protected View mRootView;

    public BaseChildView(Context context) {
        super(context);
        init(context);
    }

    public BaseChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // layoutId is called from the superclass constructor, before subclass field initializers
        // run, so implementations should return a constant rather than read instance fields.
        int layoutId = layoutId();
        if (layoutId != 0) {
            mRootView = inflate(context, layoutId, null);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which turns the rule on.
            params.addRule(CENTER_IN_PARENT, -1);
            mRootView.setLayoutParams(params);
            addView(mRootView,params);
        }
    }

    protected abstract int layoutId();

    /**
     * 显示小红点
     */
    public void showRedPoint(boolean isShow) {

    }


    /**
     * 显示消息数
     */
    public void setMessageCount(int count) {

    }

    public void setTextSelected() {

    }

    public void setTextUnSelected() {

    }

}
