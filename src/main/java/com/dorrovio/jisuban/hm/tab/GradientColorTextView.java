/*
 * Draws its text with a linear gradient shader instead of a flat color, taking the colors and
 * direction from the GradientText styleable. Each onDraw measures the text, turns the direction
 * code into start and end points across the view, builds a two- or three-stop gradient and draws
 * the text centered. The color setters therefore take effect on the next draw. super.onDraw is not
 * called, so the text is drawn only by this code.
 */
package com.dorrovio.jisuban.hm.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrovio.jisuban.hm.R;

public class GradientColorTextView extends AppCompatTextView {
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    /**
     * Reused on every draw to hold the measured text bounds.
     */
    private Rect mTextBound = new Rect();


    private int startColor;
    private int centerColor;
    private int endColor;

    /**
     * Direction code 0–7, default 6 (left to right). See initGradientOrientation.
     */
    private int orientationValue;//方向

    /**
     * Gradient end points in view pixels, recomputed on every draw from the measured size.
     */
    private int startX, startY, endX, endY;


    public GradientColorTextView(Context context) {
        this(context, null);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Missing colors read as 0 and a missing direction as 6.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientText);

        // 索引对应 GradientText 中的属性顺序
        startColor = typedArray.getColor(3, 0);
        centerColor = typedArray.getColor(0, 0);
        endColor = typedArray.getColor(1, 0);
        orientationValue = typedArray.getInt(2, 6);
        typedArray.recycle();
    }

    public int getStartColor() {
        return startColor;
    }

    /**
     * The color setters only store the value and nothing here invalidates the view, so the new
     * color appears on the next redraw.
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getCenterColor() {
        return centerColor;
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint = getPaint();
        mPaint.setAntiAlias(true);
        String text = getText().toString();
        mPaint.getTextBounds(text, 0, text.length(), mTextBound);

        initGradientOrientation(orientationValue);

        // A center color of 0 (the unset default, also fully transparent) selects a two-stop
        // gradient. As a result, a transparent middle stop cannot be used.
        if(centerColor == 0){
            mLinearGradient = new LinearGradient(startX, startY, endX, endY,
                    new int[]{startColor, endColor}, null, Shader.TileMode.REPEAT);
        }else {
            mLinearGradient = new LinearGradient(startX, startY, endX, endY,
                    new int[]{startColor, centerColor, endColor}, null, Shader.TileMode.REPEAT);
        }
        mPaint.setShader(mLinearGradient);

        // x centers the width of the text bounds. y is a baseline half the bounds' height below
        // the middle. For example, a 200x60 view with 40x20 text draws at (80, 40).
        canvas.drawText(text,
                (getMeasuredWidth() / 2 - mTextBound.width() / 2),
                getMeasuredHeight() / 2 + mTextBound.height() / 2,
                mPaint);
   }

   /**
    * Maps the direction code to start and end points spanning the measured view. For example, code
    * 1 in a 200x60 view runs from (200,0) to (0,60). Codes outside 0–7 fall back to left to right.
    */
   private void initGradientOrientation(int orientationValue){
       switch (orientationValue) {
           case 0://TOP_BOTTOM
               startX = 0;
               startY = 0;
               endX = 0;
               endY = getMeasuredHeight();
               break;
           case 1://TR_BL
               startX = getMeasuredWidth();
               startY = 0;
               endX = 0;
               endY = getMeasuredHeight();
               break;
           case 2://RIGHT_LEFT
               startX = getMeasuredWidth();
               startY = 0;
               endX = 0;
               endY = 0;
               break;
           case 3://BR_TL
               startX = getMeasuredWidth();
               startY = getMeasuredHeight();
               endX = 0;
               endY = 0;
               break;
           case 4://BOTTOM_TOP
               startX = 0;
               startY = getMeasuredHeight();
               endX = 0;
               endY = 0;
               break;
           case 5://BL_TR
               startX = 0;
               startY = getMeasuredHeight();
               endX = getWidth();
               endY = 0;
               break;
           case 7://TL_BR
               startX = 0;
               startY = 0;
               endX = getMeasuredWidth();
               endY = getMeasuredHeight();
               break;
           case 6://LEFT_RIGHT
           default:
               startX = 0;
               startY = 0;
               endX = getMeasuredWidth();
               endY = 0;
               break;
       }
   }
}
