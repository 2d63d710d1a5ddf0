package com.galvalio.common.utils.RoundImage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside a shape: subclasses build roundPath (the clip) and borderPath (the
 * outline stroke) for the current size; both are rebuilt when the size changes.
 */
public abstract class AbsRoundImageView extends AppCompatImageView {
    protected Path roundPath = new Path();
    protected Path borderPath = new Path();
    protected float borderWidth;
    protected int borderColor;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No XML attributes are defined for these views: no border unless a subclass sets one.
     */
    protected void initAttrs(AttributeSet attrs) {
        borderWidth = 0;
        borderColor = Color.TRANSPARENT;
    }

    protected abstract void initRoundPath();

    protected abstract void initBorderPath();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initRoundPath();
        initBorderPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(borderPath, borderPaint);
        }
    }
}
