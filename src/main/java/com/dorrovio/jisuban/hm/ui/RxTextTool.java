/*
 * Builds styled text piece by piece into one SpannableStringBuilder. getBuilder sets the first
 * piece, and append first adds the current piece, styled with whatever setters were called since,
 * before starting the next. into adds the last piece and hands the whole text to a TextView.
 */
package com.dorrovio.jisuban.hm.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds a styled text piece by piece: each append starts a new piece, and the setters style the
 * current piece.
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text, Context context) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private Layout.Alignment align;
        /**
         * -1 marks "no size set"; applyLast checks for exactly that value.
         */
        private float proportion = -1;
        private int foregroundColor;
        /**
         * A separate flag is needed because any int, 0 included, is a valid color.
         */
        private boolean hasForegroundColor;
        private boolean bold;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        public Builder setBold() {
            this.bold = true;
            return this;
        }

        /**
         * Setters called after this style the new text:
         * getBuilder("a").setBold().append("b").into(tv) gives a bold "a" and a plain "b".
         */
        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public void into(TextView textView) {
            // Adds the pending piece first; without this the last piece would never reach the
            // TextView.
            applyLast();
            textView.setText(builder);
        }

        /**
         * Adds the current piece with its styles, then clears the styles for the next piece.
         */
        private void applyLast() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at a piece's edges from taking on its
            // styles.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (align != null) {
                builder.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
            }
            if (proportion != -1) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            }
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            // Resets the styles so each one applies only to the piece set just before it.
            align = null;
            proportion = -1;
            hasForegroundColor = false;
            bold = false;
        }
    }
}
