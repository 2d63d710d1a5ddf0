package com.galvalio.common.utils.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text without the default underline; its colour comes from a separate colour span.
 */
public abstract class MyClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
