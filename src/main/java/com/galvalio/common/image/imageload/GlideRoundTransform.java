/*
 * Glide bitmap transformation that center-crops an image to the requested output size and then
 * draws it with rounded corners. The corner radius is fixed at construction, converted from dp to
 * pixels using the system display density.
 */
package com.galvalio.common.image.imageload;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * @ description: 圆角图片工具类
 * <p/>
 */
public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    public GlideRoundTransform() {
        // Defaults to a 4 dp radius.
        this(4);
    }

    public GlideRoundTransform(int dp) {
        super();
        // Converts dp to pixels with the system display density. For example, density 3.0 and 4 dp
        // give a 12 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    //处理图片
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final outWidth by outHeight bitmap,
        // so they are not distorted by later scaling.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    //处理圆角
    private static Bitmap roundCrop(BitmapPool pool, Bitmap source, float radius) {
        if (source == null){
            return null;
        }

        // Reuses a pooled bitmap of the same size when there is one, otherwise allocates a new
        // one. ARGB_8888 keeps an alpha channel, so the corner areas outside the rounded rectangle
        // can stay transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With CLAMP on both axes, the shader paints each source pixel at the same coordinates,
        // because the rectangle drawn below covers the whole bitmap.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getId() {
        // Joins the class name and the rounded radius. For example, a 12.0 px radius gives the
        // class name followed by 12.
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
