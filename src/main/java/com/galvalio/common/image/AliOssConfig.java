/*
 * Builds an image URL that carries OSS image-processing parameters from settings chained on one
 * mutable instance. Callers set size, blur, watermark, corner and circle values through the fluent
 * setters, then call formatOssUrl, which appends the matching operations and stores the result in
 * ossUrl. The format methods and getOssUrl only read that stored string, so they see an empty
 * string until formatOssUrl has run. formatOssUrl also reads the screen size from
 * ImageLoaderManager and uses it to cap the requested size.
 */
package com.galvalio.common.image;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 阿里云Image OSS（对象存储）接口
 */

public class AliOssConfig {
    /**
     * Its presence in ossUrl is how the format methods tell a processed URL from one that was
     * passed through unchanged.
     */
    private static final String URL_OSS = "x-oss-process=image";
    private static final String URL_ANDMARK = "&";
    private static final String URL_QUESTIONMARK = "?";
    private static final String RESIZE_FILL = "/resize,m_fill";
    private static final String RESIZE_LFIT = "/resize,m_lfit";
    private static final String RESIZE_MFIT = "/resize,m_mfit";
    private static final String URL_FORMAT_PNG = "/format,png";
    private static final String URL_FORMAT_WEBP = "/format,webp";
    private static final String URL_FORMAT_GIF = "/format,gif";

    /**
     * Result of the last formatOssUrl call; empty until then, and reset to empty when that call
     * gets an empty or null URL.
     */
    private String ossUrl = "";
    private boolean watermark;
    private boolean sizeOriginal;
    private int width;
    private int height;
    private int maxWidth;
    private int maxHeight;
    private int blurR;
    private int blurS;
    private int radius;
    private int corner;
    private int screenHeight;
    private int screenWidth;
    private int watermarkTextSize;
    private String watermarkContent;
    /**
     * Only the two fit constants checked in appendWidthAndHeight change the resize mode; any other
     * value, including the default 0, gives m_fill.
     */
    public int resizeType;// 缩放尺寸类型0：裁剪 1：缩放 2：自适应

    public AliOssConfig setResizeType(int resizeType){
        this.resizeType = resizeType;
        return this;
    }


    public int getWidth() {
        return width;
    }

    public AliOssConfig width(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public AliOssConfig height(int height) {
        this.height = height;
        return this;
    }

    public AliOssConfig widthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public AliOssConfig maxWidthAndHeight(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        return this;
    }

    public int getBlurR() {
        return blurR;
    }

    public AliOssConfig blurRAndBlurS(int blurR, int blurS) {
        this.blurR = blurR;
        this.blurS = blurS;
        return this;
    }

    public AliOssConfig radius(int radius) {
        this.radius = radius;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public AliOssConfig corner(int corner) {
        this.corner = corner;
        return this;
    }


    /***
     * @param sizeOriginal 是否使用最大宽高
     *                     true    使用maxWidthAndHeight设置的宽高
     *                     false   使用width/height设置的宽高
     * @return 当前配置
     */
    public AliOssConfig sizeOriginal(boolean sizeOriginal) {
        this.sizeOriginal = sizeOriginal;
        return this;
    }

    public int getCorner() {
        return corner;
    }

    /**
     * Nothing is appended unless the flag is true, the text size is above zero and the content is
     * not empty.
     */
    public AliOssConfig watermark(boolean watermark, int watermarkTextSize, String watermarkContent) {
        this.watermark = watermark;
        this.watermarkTextSize = watermarkTextSize;
        this.watermarkContent = watermarkContent;
        return this;
    }


    public AliOssConfig formatOssUrl(String url) {
        // Clearing ossUrl here keeps a result from an earlier call from reaching the format
        // methods.
        if (TextUtils.isEmpty(url)) {
            ossUrl = "";
            return this;
        }

        StringBuilder builder = new StringBuilder(url);
        // A URL with no query gets "?", and one that already has a query gets "&", so its existing
        // parameters are kept.
        if (url.indexOf(URL_QUESTIONMARK) == -1) {
            builder.append(URL_QUESTIONMARK);
        } else {
            builder.append(URL_ANDMARK);
        }

        builder.append(URL_OSS);


        /**
         *  屏幕的宽高
         */
        screenWidth = ImageLoaderManager.getInstance().getScreenWidth();
        // These fields must be set before appendWidthAndHeight runs, because it caps the size with
        // them.
        screenHeight = ImageLoaderManager.getInstance().getScreenHeight();
        //首先检测大小
        if (sizeOriginal) {
            if (maxWidth > 0 || maxHeight > 0) {
                appendWidthAndHeight(builder, maxWidth, maxHeight);
            }
        } else if (width > 0 || height > 0) {
            appendWidthAndHeight(builder, width, height);
        }


        //模糊
        if (blurR > 0 || blurS > 0) {
            builder.append("/blur");
            if (blurR > 0) {
                builder.append(",r_").append(blurR);
            }
            if (blurS > 0) {
                builder.append(",s_").append(blurS);
            }
        }

        //水印
        if (watermark && watermarkTextSize > 0 && !TextUtils.isEmpty(watermarkContent)) {
            builder.append("/watermark,type_ZmFuZ3poZW5naGVpdGk");
            builder.append(",size_").append(watermarkTextSize);
            // The text is Base64 encoded in URL-safe form with no line breaks or padding, so it
            // can sit in the query as is.
            builder.append(",text_").append(Base64.encodeToString(
                    watermarkContent.getBytes(Charset.forName("UTF-8")),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
            builder.append(",color_FFFFFF,shadow_60,t_70,g_sw,x_20,y_20");
        }

        //圆角
        if (corner > 0) {
            // Because the result then ends with the PNG format, formatPng adds nothing more.
            builder.append("/rounded-corners,r_")
                    .append(corner).append(URL_FORMAT_PNG);
        }

        //圆形
        if (radius > 0) {
            builder.append("/circle,r_")
                    .append(radius).append(URL_FORMAT_PNG);
        }

        String rst = builder.toString();
        // If no operation was added, the string ends with the bare marker, so the original URL is
        // stored instead.
        if (rst.endsWith(URL_OSS)) {
            rst = url;
        }
        ossUrl = rst;

        return this;
    }

    /**
     * Each side is capped at the screen size only when that size is above zero; a side of 0 stays
     * 0 and is left out, so width 300 with height 0 yields only ",w_300".
     */
    private void appendWidthAndHeight(StringBuilder builder, int width, int height) {
        int resultWidth = width;
        int resultHeight = height;
        if (screenWidth > 0) {
            resultWidth = Math.min(resultWidth, screenWidth);
        }
        if (screenHeight > 0) {
            resultHeight = Math.min(resultHeight, screenHeight);
        }

        if (resizeType == ImageLoaderConfig.RESIZE_TYPE_LFIT)
            builder.append(RESIZE_LFIT);
        else if (resizeType == ImageLoaderConfig.RESIZE_TYPE_MFIT)
            builder.append(RESIZE_MFIT);
        else
            builder.append(RESIZE_FILL);

        if (resultWidth > 0) {
            builder.append(",w_").append(resultWidth);
        }
        if (resultHeight > 0) {
            builder.append(",h_").append(resultHeight);
        }
    }


    public String formatPng() {
        if (TextUtils.isEmpty(ossUrl)) {
            return "";
        }

        // Adds the format only to a processed URL that does not already end with it, so repeated
        // calls do not stack it; a URL that was passed through is returned unchanged.
        if (ossUrl.contains(URL_OSS) && !ossUrl.endsWith(URL_FORMAT_PNG)) {
            return ossUrl + URL_FORMAT_PNG;
        }
        return ossUrl;
    }

    public String formatGif() {
        if (TextUtils.isEmpty(ossUrl)) {
            return "";
        }

        // Same rule as formatPng, with the GIF suffix.
        if (ossUrl.contains(URL_OSS) && !ossUrl.endsWith(URL_FORMAT_GIF)) {
            return ossUrl + URL_FORMAT_GIF;
        }
        return ossUrl;
    }

    public String formatWebP() {
        if (TextUtils.isEmpty(ossUrl)) {
            return "";
        }

        // Same rule as formatPng, with the WebP suffix.
        if (ossUrl.contains(URL_OSS) && !ossUrl.endsWith(URL_FORMAT_WEBP)) {
            return ossUrl + URL_FORMAT_WEBP;
        }
        return ossUrl;
    }


    public String getOssUrl() {
        return ossUrl;
    }

}
