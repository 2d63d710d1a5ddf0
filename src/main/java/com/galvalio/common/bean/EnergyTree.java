/*
 * setModelList builds each ball by hand as a vertical LinearLayout holding a round value label
 * above a name label. It places the ball with fixed left and top margins computed from its list
 * index. A tap removes that ball and then passes its model to the listener set through
 * setOnBallItemListener. Because positions are margins rather than a flowing layout, removing a
 * ball leaves a gap instead of shifting the others.
 */
package com.galvalio.common.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.common.utils.DisplayUtil;

import java.util.List;

/**
 * Energy balls to collect: each ball shows its value in a green circle with the task name under
 * it, in rows of three. Tapping a ball removes it and reports its model.
 * setModelList needs the view's width, so call it once the view is laid out (post).
 */
public class EnergyTree extends FrameLayout {
    private static final int COLUMNS = 3;
    /**
     * May stay null, and taps still remove balls without it.
     */
    private OnBallItemListener onBallItemListener;

    public EnergyTree(Context context) {
        super(context);
    }

    public EnergyTree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBallItemListener(OnBallItemListener listener) {
        onBallItemListener = listener;
    }

    /**
     * Replaces the balls with one per model, in list order.
     */
    public void setModelList(List<BallModel> models) {
        // Clears balls from any earlier call, and any other child views, so models fully replaces
        // what is shown; models must not be null.
        removeAllViews();
        int ballSize = DisplayUtil.dip2px(getContext(), 56);
        // Worked example: if getWidth() is 900 and ballSize comes out as 168, cellWidth is 300.
        // Index 4 then sits in column 1, row 1, with leftMargin 300 + (300 - 168) / 2 = 366 and
        // topMargin equal to one rowHeight.
        int cellWidth = getWidth() / COLUMNS;
        int rowHeight = ballSize + DisplayUtil.dip2px(getContext(), 32);
        for (int i = 0; i < models.size(); i++) {
            final BallModel model = models.get(i);
            final LinearLayout ball = new LinearLayout(getContext());
            ball.setOrientation(LinearLayout.VERTICAL);
            ball.setGravity(Gravity.CENTER_HORIZONTAL);

            TextView value = new TextView(getContext());
            value.setText(model.getValue());
            value.setTextColor(Color.WHITE);
            value.setGravity(Gravity.CENTER);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#43A047"));
            value.setBackground(circle);
            ball.addView(value, new LinearLayout.LayoutParams(ballSize, ballSize));

            TextView name = new TextView(getContext());
            name.setText(model.getName());
            name.setTextColor(Color.DKGRAY);
            name.setTextSize(12);
            ball.addView(name);

            ball.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ball is removed before the listener runs, so a listener that calls
                    // setModelList again rebuilds from scratch.
                    removeView(ball);
                    if (onBallItemListener != null) {
                        onBallItemListener.onItemClick(model);
                    }
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Math.max keeps the margin from going negative: with width 0 and ballSize 168, (0 -
            // 168) / 2 gives -84, which is clamped to 0.
            params.leftMargin = Math.max(0, (i % COLUMNS) * cellWidth + (cellWidth - ballSize) / 2);
            params.topMargin = (i / COLUMNS) * rowHeight;
            addView(ball, params);
        }
    }

    public interface OnBallItemListener {
        void onItemClick(BallModel model);
    }
}
