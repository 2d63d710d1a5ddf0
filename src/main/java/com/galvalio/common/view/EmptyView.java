/*
 * Shows a placeholder when there is no data to display. Each constructor inflates one of two
 * layouts, adds it as a child that fills this frame, and keeps references to the child views it
 * finds. The setters then act on those references. The string constructor uses a text-only layout
 * and assigns no icon, while the resource-id constructor assigns no tips view. So setIcon depends
 * on a constructor that set icon, and setTips skips the text update when tips is unset.
 */
package com.galvalio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.R;

/**
 * 没有数据时显示的占位提示
 */
public class EmptyView extends FrameLayout {

    private LinearLayout ll_empty_view;
    private ImageView icon;
    private TextView tips;
    private String tipStr;
    private TextView tv_button;
    private TextView textview;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    /**
     * Inflates the default layout and replaces its icon with the given drawable resource.
     */
    public EmptyView(Context context, int resId) {
        super(context);

        initIcon(resId);
    }

    /**
     * Uses the text-only layout with the given message already set.
     */
    public EmptyView(Context context, String str) {
        super(context);

        initText(str);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.empty_view_layout, null);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        icon = (ImageView) view.findViewById(R.id.empty_view_icon);
        tips = (TextView) view.findViewById(R.id.empty_view_tips);
        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initText(String str){
        View view = View.inflate(getContext(), R.layout.common_empety_view_with_text, null);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        tips = (TextView) view.findViewById(R.id.empty_view_tips);
        tips.setText(str);
        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initIcon(int resId){
        View view = View.inflate(getContext(), R.layout.empty_view_layout, null);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        icon = (ImageView) view.findViewById(R.id.empty_view_icon);
        // The drawable is resolved through the application context rather than this view's own
        // context.
        icon.setImageDrawable(ContextCompat.getDrawable(CommonApplication.getContext(), resId));
        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    /**
     * The text is stored in tipStr even when there is no tips view to show it.
     */
    public void setTips(String tips) {
        this.tipStr = tips;
        if (null != this.tips) {
            this.tips.setText(tips);
        }
    }

   /**
    * Colors the inflated inner layout rather than this frame, so the color covers the content set
    * up by whichever constructor ran.
    */
   @Override
   public void setBackgroundColor(int color) {
        ll_empty_view.setBackgroundColor(color);
   }

}
