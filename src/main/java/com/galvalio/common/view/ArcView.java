/*
 * Draws the view's area clipped to a very large circle, so the bottom edge bows into a shallow
 * arc. The clipped area is filled with a vertical two-colour gradient or, in image mode, a bitmap.
 * onSizeChanged derives the circle, the draw rectangle and the gradient from the current size,
 * while setColor and the styled attributes supply the colours. onDraw masks through an offscreen
 * layer: the circle is drawn first, then the fill is drawn with SRC_IN, which keeps only the
 * pixels inside the circle.
 */
package com.galvalio.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.common.R;

public class ArcView extends View {

    /**
     * 页面宽高
     */
    private int mWidth, mHeight;

    /**
     * 开始颜色，结束颜色
     */
    private int mStartColor,mEndColor;

    private Paint mPaint;

    /**
     * Set to twice the width, with the centre one radius above the bottom edge, so the circle
     * touches the bottom only at the middle. Width 100 and height 50 put the centre at (50, -150);
     * the sides reach only y≈43.6, so the corners are cut.
     */
    private float mRadius;
    private Point mCircleCenter;

    private LinearGradient mLinearGradient;
    private Bitmap mBitmap;
    private RectF mRect = new RectF();

    /**
     * 是否展示图片
     */
    private boolean mIsShowImage = true;


    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttr(attrs);
        init();
    }

    private void init(){
        //更改布局渲染方式
        //获取mPorterDuffXfermode混合模式的效果不能使用硬件加速。
        // 需要改为只支持软件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Only the circle's alpha matters, since SRC_IN uses it as the mask; the white fill just
        // makes it opaque.
        mPaint =new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mCircleCenter = new Point();
    }

    private void readAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ArcView);
        mStartColor = typedArray.getColor(R.styleable.ArcView_arc_startColor, getResources().getColor(R.color.color_70red));
        mEndColor = typedArray.getColor(R.styleable.ArcView_arc_endColor, getResources().getColor(R.color.color_30red));
        // This replaces the field initializer's value, so image mode is off unless the attribute
        // turns it on.
        mIsShowImage = typedArray.getBoolean(R.styleable.ArcView_arc_showImage, false);
        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = getHeight();
        mWidth = getWidth();
        // All geometry and the gradient are rebuilt from the new size here. A setColor call made
        // before layout builds a zero-length gradient, which this replaces using the stored
        // colours.
        mRadius = mWidth * 2;
        //获取布局区域为渲染区域
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = mWidth;
        mRect.bottom = mHeight;
        // 初始化大圆的圆心点坐标
        mCircleCenter.x = mWidth / 2;
        mCircleCenter.y = mHeight - (int)mRadius;
        // 创建Shader，这里选择垂直渐变
        mLinearGradient = new LinearGradient(mWidth / 2,0,mWidth / 2, mHeight,
                mStartColor, mEndColor, Shader.TileMode.MIRROR);

    }

    /**
     * 设置颜色
     * @param startColor 渐变开始颜色
     * @param endColor 渐变结束颜色
     */
    public void setColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;

        // Setting colours switches to gradient mode even when image mode was enabled.
        mIsShowImage = false;

        //更改颜色后，更新shader
        mLinearGradient = new LinearGradient(mWidth / 2,0,mWidth / 2, mHeight,
                mStartColor, mEndColor, Shader.TileMode.MIRROR);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //1.保存图层，用于混合模式
        int sc = canvas.saveLayer(0,0, canvas.getWidth(), canvas.getHeight(),null, Canvas.ALL_SAVE_FLAG);

        //2.绘制圆弧
        canvas.drawCircle(mCircleCenter.x, mCircleCenter.y, mRadius, mPaint);

        //选择展示图片还是颜色
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        //3.绘制图片
        if (mIsShowImage) {
            if (mBitmap != null) {
                // 第二个参数为图片的截取范围，为空则绘制整张图片；
                // 第三个参数为图片绘制的目标区域；
                canvas.drawBitmap(mBitmap, null, mRect, mPaint);
            }
        } else {
            // The gradient is attached only for the rectangle. The rectangle covers the whole
            // view, but SRC_IN keeps only the part over the circle.
            mPaint.setShader(mLinearGradient);
            //4.绘制展示区域
            canvas.drawRect(mRect, mPaint);
        }

        // Reset so the next frame's circle draws with normal blending and a solid fill.
        mPaint.setXfermode(null);
        mPaint.setShader(null);

        //5.恢复之前的图层模式
        canvas.restoreToCount(sc);
    }
}
