package com.galvalio.common.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout the layouts name for their rounded "add picture" tiles; the shape comes from the
 * layout's background.
 */
public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
