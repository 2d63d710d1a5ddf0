/*
 * Puts the drawing of utils.RoundImage.CircleImageView under this package's name. Each of the
 * three constructors passes its arguments unchanged to the matching superclass constructor.
 */
package com.galvalio.common.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar view the layouts name; the drawing is utils.RoundImage.CircleImageView's.
 */
public class CircleImageView extends com.galvalio.common.utils.RoundImage.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
