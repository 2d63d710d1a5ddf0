/*
 * Builds styled CharSequences for TextViews. Each static method joins or substitutes the given
 * strings, works out character ranges from their lengths, and attaches colour, size, strikethrough
 * or click spans. The methods share no state. Colours come either from resources resolved through
 * the application singleton or from fixed hex values. Ranges go straight to setSpan, so strings
 * shorter than the offsets a method assumes make it throw IndexOutOfBoundsException.
 * getMessageContent is the only method that scans text with a pattern, turning ${...} placeholders
 * into clickable links backed by a list of link descriptors.
 */
package com.galvalio.common.utils.span;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.R;
import com.galvalio.common.bean.LinkToolBean;
import com.galvalio.common.bean.LinkToolParamsBean;
import com.galvalio.common.bean.ParseLinkToolBean;
import com.galvalio.common.utils.LinkToolUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableUtil {

    /**
     * 地址、时间的字符串
     */
    public static Spannable getSpannableWhiteString(String string, String place) {
        // Every "A" in place is replaced, but the colour span always starts at index 3. It covers
        // the substituted value only when the first "A" sits at index 3: place "Id:A" with string
        // "42" gives "Id:42", coloured over 3..5.
        String content = place.replace("A", string);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        builder.setSpan(blackSpan, 3, string.length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 地址、时间的字符串
     */
    public static Spannable getSpannableRedString(String string, String place) {
        // Works like the method above, but takes the colour from R.color.white and uses a fixed
        // start of 2: place "N:A" with string "7" colours 2..3 of "N:7".
        String content = place.replace("A", string);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(CommonApplication.getInstance(), R.color.white));
        builder.setSpan(blackSpan, 2, string.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 地址、时间的字符串
     *
     * @param place   地址或者时间的值
     * @param content 拼在后面的字符串
     */
    public static Spannable getSpannableWhiteString2(String place, String content) {
        String append = place + content;
        SpannableStringBuilder builder = new SpannableStringBuilder(append);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(CommonApplication.getInstance(), R.color.white));
        // The colour covers only place, from 0 to its length. INCLUSIVE_INCLUSIVE means text later
        // inserted at either edge of that range also takes the colour.
        builder.setSpan(blackSpan, 0, place.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }



    /**
     * 支持时间小于字体大小
     * @param content 原始消息
     * @param time 消息时间
     */
    public static Spannable getContentWithTime(String content, String time) {
        // A single space separates message and time. The colour span below starts after it, at
        // content.length() + 1, and runs to the end, so it covers exactly the appended time.
        String contentWithTime = content + " " + time;
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(contentWithTime);
        if(contentWithTime.contains(time)){
            // The true flag makes 12 a size in density-independent units, so the time renders at
            // that size whatever the message size is.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);//sp
            int startIndex = contentWithTime.indexOf(time);
            spannable.setSpan(span, startIndex, startIndex + time.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(CommonApplication.getInstance(), R.color.color_7a7a92));
            spannable.setSpan(colorSpan, content.length() + 1, contentWithTime.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    /**
     * 格式化为两位小数的字符串
     */
    public static String getStringOutFlout(double value) {
        // Locale.US symbols force a dot as the separator whatever the device locale. The "#.00"
        // pattern drops a zero integer part, so 0.5 formats as ".50", and the BigDecimal round
        // trip turns that into "0.50". The value 3 gives "3.00"; rounding follows DecimalFormat's
        // default HALF_EVEN mode.
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String p = decimalFormat.format(value);
        BigDecimal bigDecimal = new BigDecimal(p);
        return bigDecimal.toPlainString();
    }

    /**
     * 改变货币符号和小数部分的字体大小
     */
    public static Spannable changeSize(double value, Context context) {
        String p = getStringOutFlout(value);
        p = TextUtils.isEmpty(p) ? "0.00" : p;
        String content = "￥" + p;
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(content);
        // The sign is always at index 0 because it was just prepended, so this span shrinks it to
        // 14 sp.
        if (content.contains("￥")) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);//sp
            int indexOf = content.indexOf("￥");
            spannable.setSpan(span, indexOf, indexOf + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Everything from the dot to the end is shrunk as well, leaving the integer part at the
        // view's own size: 12.5 gives "￥12.50" with the span over ".50" at 3..6.
        if (content.contains(".")) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);//sp
            int indexOf = content.indexOf(".");
            spannable.setSpan(span, indexOf, content.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 解析link
     */
    public static SpannableStringBuilder getMessageContent(String text, String ext, final List<String> linkTool, final Context context) {
        // Builds the output piece by piece: plain text between matches is copied as is, and each
        // ${label} is replaced by label, coloured and made clickable. The n-th placeholder is tied
        // to linkTool entry n. Placeholders past the end of the list reuse the last entry, and an
        // empty list makes clicks do nothing. For example, "Go ${here} or ${there}" with one entry
        // yields "Go here or there", with both words opening entry 0.
        SpannableStringBuilder stylable = new SpannableStringBuilder();

        //解析text中的${...}内容
        String regEx = "\\$\\{[\\S|\\s]+?\\}";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(text);
        // lastPos marks where the previous match ended in text. tempIndex counts placeholders so
        // each click span knows its list position.
        int lastPos = 0;
        int tempIndex = 0;

        while (matcher.find()) {
            final String group = matcher.group();
            int pos = matcher.start();
            int end = matcher.end();
            stylable.append(text.substring(lastPos, pos));

            int textStart = stylable.length();
            // Drops the leading "${" and the trailing "}", leaving only the label in the output.
            stylable.append(group.substring(2, group.length() - 1));
            // A final copy is needed because the anonymous span captures the index while tempIndex
            // keeps changing.
            final int finalIndex = tempIndex;
            stylable.setSpan(new MyClickableSpan() {

                @Override
                public void onClick(View widget) {
                    LinkToolBean bean;
                    // linkTool is read at click time, not when the span is built, so which entry a
                    // click resolves depends on the list's contents at that moment.
                    if (!linkTool.isEmpty() && linkTool.size() <= finalIndex) {
                        bean = ParseLinkToolBean.parseLinkToolBean(linkTool.get(linkTool.size() - 1));
                    } else if (!linkTool.isEmpty()) {
                        bean = ParseLinkToolBean.parseLinkToolBean(linkTool.get(finalIndex));
                    } else {
                        bean = null;
                    }
                    if (bean != null) {
                        LinkToolParamsBean params = bean.getParams();
                        if (params != null) {
                            // Marks the link as opened from outside before handing type and params
                            // to LinkToolUtil; a null params object is passed through unchanged.
                            params.setFromOutside(true);
                        }
                        new LinkToolUtil().with(context).setLinkType(bean.getType(), params);
                    }
                }
            }, textStart, stylable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stylable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CommonApplication.getContext(), R.color.main_color_purple)), textStart, stylable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lastPos = end;
            tempIndex++;
        }
        // Appends any text after the last placeholder. With no matches lastPos is still 0, so the
        // whole text is copied.
        int length = text.length();
        if (lastPos != length) {
            stylable.append(text.substring(lastPos));
        }
        return stylable;
    }

    /**
     * 添加划线
     */
    public static Spannable getOriginalPrice(String value) {
        SpannableString spannableString = new SpannableString(value);
        StrikethroughSpan strikethrough = new StrikethroughSpan();
        // Strikes through the whole value, from 0 to its length.
        spannableString.setSpan(strikethrough, 0, value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 文字高亮显示
     */
    public static Spannable formatBlandPrivacy(String bland, String privacy, final SpannableCallBack callback) {
        String content = bland + privacy;
        // The clickable range runs from the first occurrence of privacy to the end: bland "Read
        // the " with privacy "Policy" gives 9..15.
        final int start = content.indexOf(privacy);
        final int end = content.length();
        SpannableString spSource = new SpannableString(content);
        spSource.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // callback is dereferenced only when clicked, so a null callback fails at click
                // time, not here.
                callback.onPrivacyClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Sets the drawn colour and removes the underline for the click span; the
                // ForegroundColorSpan below covers the same range.
                ds.setColor(Color.parseColor("#6854ff"));
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spSource.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CommonApplication.getContext(), R.color.main_color_purple)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spSource;
    }

    /**
     * 字体大小
     */
    public static Spannable changeVipSize(String content, int sp) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(content);
        // Only the final character is resized, and only when the text has a slash and at least two
        // characters: "30/m" with sp 10 sets "m" at index 3 to 10 sp.
        if (content.contains("/") && content.length() >= 2) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(sp, true);//sp
            int indexOf = content.length() - 1;
            spannable.setSpan(span, indexOf, indexOf + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static SpannableStringBuilder getVipPrice(String vipPrice, String originalPrice, String name,
                                                     String unit) {
        // The pieces are concatenated with no separators; name and unit are skipped when null or
        // empty.
        SpannableStringBuilder stylable = new SpannableStringBuilder();
        stylable.append(vipPrice);
        stylable.append(originalPrice);
        if (!TextUtils.isEmpty(name)) {
            stylable.append(name);
        }
        if (!TextUtils.isEmpty(unit)) {
            stylable.append(unit);
        }
        StrikethroughSpan strikethrough = new StrikethroughSpan();
        // The strike covers only originalPrice, which starts right after vipPrice: "9" and "19"
        // strike 1..3.
        stylable.setSpan(strikethrough, vipPrice.length(), vipPrice.length() + originalPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return stylable;
    }

    public static SpannableStringBuilder getVipHintTips(String tip1, String tip2, String tip3, String tip4) {
        SpannableStringBuilder stylable = new SpannableStringBuilder();
        stylable.append(tip1);
        stylable.append(tip2);
        // Each span is attached right after its segment is appended, because setSpan needs the
        // range to exist in the text already. The tip2 span covers tip1.length() to tip1.length()
        // + tip2.length().
        stylable.setSpan(new MyClickableSpan() {

            @Override
            public void onClick(View widget) {

            }
        }, tip1.length(), tip1.length() + tip2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only tip2 is recoloured; tip3 and tip4 get click spans over their own cumulative ranges
        // but no colour.
        stylable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CommonApplication.getInstance().getApplicationContext(), R.color.color_905BE7)), tip1.length(), tip1.length() + tip2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stylable.append(tip3);
        stylable.setSpan(new MyClickableSpan() {

            @Override
            public void onClick(View widget) {

            }
        }, tip1.length() + tip2.length(), tip1.length() + tip2.length() + tip3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stylable.append(tip4);
        stylable.setSpan(new MyClickableSpan() {

            @Override
            public void onClick(View widget) {

            }
        }, tip1.length() + tip2.length() + tip3.length(), tip1.length() + tip2.length() + tip3.length() + tip4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stylable;
    }

    public static SpannableStringBuilder formatContentColor(String name, String price, int colorId) {
        SpannableStringBuilder stylable = new SpannableStringBuilder();
        ForegroundColorSpan span;
        // colorId is a colour resource id, resolved through the application context.
        span = new ForegroundColorSpan(ContextCompat.getColor(CommonApplication.getInstance().getApplicationContext(), colorId));
        stylable.append(name);
        stylable.append(price);
        int startIndex = name.length();
        int endIndex = name.length() + price.length();
        // Only price is coloured, and name keeps the view's text colour: name "Total " with price
        // "5" colours 6..7.
        stylable.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stylable;
    }

}
