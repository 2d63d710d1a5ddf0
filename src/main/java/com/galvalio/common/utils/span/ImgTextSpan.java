/*
 * Draws an image span's drawable vertically centred on the font's ascent-to-descent box instead of
 * on the baseline; subclasses can shift it by overriding getOffset.
 */
package com.galvalio.common.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ImgTextSpan extends ImageSpan {

	public ImgTextSpan(Drawable drawable) {
		super(drawable);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		Drawable drawable = getDrawable();
		Rect rect = drawable.getBounds();
		// Midpoint of the font box minus half the drawable height: y=100, ascent=-30, descent=8
		// and rect.bottom=20 give 178/2 - 10 = 79, so the drawable spans 79 to 99.
		int transY = (y + fm.descent + y + fm.ascent) / 2
				- rect.bottom / 2 + getOffset();
		canvas.save();
		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}

	protected int getOffset() {
		return 0;
	}

}
