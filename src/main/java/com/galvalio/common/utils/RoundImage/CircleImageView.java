/*
 * Draws its image clipped to a circle by building the clip path and the border path that the base
 * class uses, and forces the view to be square. The clip circle fills the smaller side of the
 * view, and the border circle shares its centre.
 */
package com.galvalio.common.utils.RoundImage;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public class CircleImageView extends AbsRoundImageView {


    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.initAttrs(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Both sides take the larger measured side, so an 80x120 measurement becomes 120x120.
        int size = Math.max(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void initRoundPath() {
        roundPath.reset();
        int w = getWidth();
        int h = getHeight();
        // Uses the smaller side so the circle fits in non-square bounds: 100x60 gives radius 30,
        // centred at (50, 30).
        float radius = Math.min(w, h) * 0.5f;
        roundPath.addCircle(w * 0.5f, h * 0.5f, radius, Path.Direction.CW);
    }

    @Override
    protected void initBorderPath() {
        borderPath.reset();
        float radius = borderWidth * 0.5f;
        int w = getWidth();
        int h = getHeight();
        float max = Math.min(w, h) * 0.5f;
        // Shrinking by half the border width means a line that wide, centred on this circle, ends
        // at the view edge: at 100x100 with borderWidth 4 the radius is 50 - 2 = 48.
        borderPath.addCircle(w * 0.5f, h * 0.5f, max - radius, Path.Direction.CW);
    }
}
