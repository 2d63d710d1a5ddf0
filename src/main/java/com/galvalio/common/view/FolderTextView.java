/*
 * Shows text clipped to a set number of lines, ending in a tappable label that expands it, with an
 * optional label that collapses it again. An external setText stores the full string. Whenever
 * mHasDrawn is false, onDraw rebuilds the displayed text from that string by measuring
 * StaticLayouts at the view's measured width. The rebuilt text goes in through updateText with
 * mIsInner set, so the stored full string is kept. Setters and the tail click clear mHasDrawn and
 * invalidate to force a rebuild.
 */
package com.galvalio.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.galvalio.common.R;
import com.galvalio.common.utils.DisplayUtil;
import com.galvalio.common.utils.span.ImgTextSpan;

/**
 * 可展开/折叠文本
 */
public class FolderTextView extends AppCompatTextView {


    private static final String DEFAULT_UNFOLD_TEXT = "[查看全部]"; // 未展开文本
    private static final String DEFAULT_FOLD_TEXT = "[收起]"; // 展开文本
    private static final String DEFAULT_ELLIPSIZE_TEXT = "..."; // 省略文本
    /**
     * Appended to both labels when arrows are on; the arrow image span always covers a label's
     * last two characters, which is exactly this suffix.
     */
    private static final String DEFAULT_ARROW_TEXT = "箭头"; // 需要箭头默认追加
    private static final int DEFAULT_FOLD_LINE = 4; // 折叠后显示行数
    private static final boolean DEFAULT_CAN_FOLD_AGAIN = true; // 是否允许再次折叠

    private String mFoldText;

    private String mUnFoldText;

    private String mEllipsizeText;

    private int mFoldLine;

    private int mTailColor;

    private boolean mCanFoldAgain;

    /**
     * Despite the comment, true means expanded: resetText then shows the whole text, plus the
     * collapse label if refolding is allowed.
     */
    private boolean mIsFold = false; // 是否展开,默认不展开

    /**
     * False means the shown text must be rebuilt from mFullText on the next onDraw.
     */
    private boolean mHasDrawn = false; // 是否已经绘制

    /**
     * Replaced only by external setText calls (or while empty), so the clipped text written by
     * updateText never overwrites it.
     */
    private String mFullText; // 完整文本内容

    /**
     * Set by updateText just before its setText call, and cleared after each draw.
     */
    private boolean mIsInner = false; // 内部设置标识

    private float mLineSpacingMultiplier = 1.0f;

    private float mLineSpacingExtra = 0.0f;

    /**
     * Used by handleContentAheadColored on the first four characters; a value of 0 counts as
     * unset.
     */
    private int colorValueContentAhead;

    private boolean isContentAheadColored;

    /**
     * Set by either listener setter; once true, tapping the tail no longer toggles and only
     * forwards to onFolderCLick, if one is set.
     */
    private boolean hasClickListener;

    private int mFoldTextSize;

    private boolean mNeedArrow;

    private Drawable mUnFolderDrawableId;

    private Drawable mFolderDrawableId;

    private int mArrowWidth;

    private int mArrowHeight;

    private OnFolderCLick onFolderCLick;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setHighlightColor(context.getResources().getColor(R.color.transparent));
        // Field initializers run after the superclass constructor returns, so any spacing the
        // setLineSpacing override stored during it has been reset to 1.0/0.0; re-read the real
        // values here.
        mLineSpacingExtra = getLineSpacingExtra();
        mLineSpacingMultiplier = getLineSpacingMultiplier();
        // 设置自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FolderTextView);

        // 展开文本
        mFoldText = typedArray.getString(R.styleable.FolderTextView_foldText);
        if (mFoldText == null) {
            mFoldText = DEFAULT_FOLD_TEXT;
        }

        // 未展开文本
        mUnFoldText = typedArray.getString(R.styleable.FolderTextView_unFoldText);
        if (mUnFoldText == null) {
            mUnFoldText = DEFAULT_UNFOLD_TEXT;
        }

        // 省略文本
        mEllipsizeText = typedArray.getString(R.styleable.FolderTextView_ellipsizeText);
        if (mEllipsizeText == null) {
            mEllipsizeText = DEFAULT_ELLIPSIZE_TEXT;
        }

        // 折叠行数
        mFoldLine = typedArray.getInt(R.styleable.FolderTextView_foldLine, DEFAULT_FOLD_LINE);

        // 尾部文本大小
        mFoldTextSize = typedArray.getInteger(R.styleable.FolderTextView_foldTextSize, DisplayUtil.dip2px(getContext(),14));

        // 尾部文本颜色
        mTailColor = typedArray.getColor(R.styleable.FolderTextView_tailTextColor, context.getResources().getColor(R.color.color_999999));

        // 再次折叠是否允许
        mCanFoldAgain = typedArray.getBoolean(R.styleable.FolderTextView_canFoldAgain, DEFAULT_CAN_FOLD_AGAIN);

        mNeedArrow = typedArray.getBoolean(R.styleable.FolderTextView_needArrow, true);

        mUnFolderDrawableId = typedArray.getDrawable(R.styleable.FolderTextView_unFolderDrawableId);
        if (mUnFolderDrawableId == null) {
            mUnFolderDrawableId = getResources().getDrawable(R.drawable.picture_icon_arrow_up);
        }
        mFolderDrawableId = typedArray.getDrawable(R.styleable.FolderTextView_folderDrawableId);
        if (mFolderDrawableId == null) {
            mFolderDrawableId = getResources().getDrawable(R.drawable.picture_icon_arrow_down);
        }

        // The arrow suffix is added once here; setFoldText and setUnFoldText add it again to their
        // new text while mNeedArrow is true.
        if (mNeedArrow) {
            mFoldText = mFoldText + DEFAULT_ARROW_TEXT;
            mUnFoldText = mUnFoldText + DEFAULT_ARROW_TEXT;
            // Arrow bounds default to 10x6 dp and are applied to the drawable each time a span is
            // built.
            mArrowWidth = typedArray.getDimensionPixelOffset(R.styleable.FolderTextView_arrowWidth, DisplayUtil.dip2px(getContext(), 10));

            mArrowHeight = typedArray.getDimensionPixelOffset(R.styleable.FolderTextView_arrowHeight, DisplayUtil.dip2px(getContext(), 6));
        }

        typedArray.recycle();
    }





    @Override
    public void setText(CharSequence text, BufferType type) {
        // 仅在外部设置文本时保存完整文本,内部设置(折叠/展开后的文本)不覆盖
        if (TextUtils.isEmpty(mFullText) || !mIsInner) {
            mFullText = String.valueOf(text);
            mHasDrawn = false;
        }
        super.setText(text, type);
    }



    @Override
    public void setLineSpacing(float add, float mult) {
        // Cached because makeTextLayout passes these to StaticLayout, so its line breaks match the
        // TextView's own.
        this.mLineSpacingExtra = add;
        this.mLineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 未展开时高度限制为折叠行数的高度
        if (!mIsFold) {
            Layout layout = getLayout();
            final int lineCount = getFoldLine();
            if (lineCount < layout.getLineCount()) {
                final int lineEndIndex = layout.getLineEnd(lineCount - 1);
                if (lineEndIndex > 0) {
                    String text = getText().subSequence(0, lineEndIndex).toString();
                    // The prefix ending at the last fold line is laid out alone to get its exact
                    // height with the same width and spacing.
                    Layout layoutTemp = makeTextLayout(text);
                    int height = layoutTemp.getHeight() + getPaddingTop() + getPaddingBottom();
                    setMeasuredDimension(getMeasuredWidth(), height);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(!mHasDrawn) {
            resetText(); // 重置文本
        }
        // setText inside resetText may clear mHasDrawn, so it is set true only after drawing; this
        // stops each draw from triggering another rebuild.
        super.onDraw(canvas); // draw
        mHasDrawn = true;
        // Later setText calls from outside now count as external and replace mFullText.
        mIsInner = false;
    }

    // ###########################Setter&&Getter############################

    public String getFoldText() {
        return mFoldText;
    }

    public void setFoldText(String text) {
        mFoldText = mNeedArrow ? text + DEFAULT_ARROW_TEXT : text;
        mHasDrawn = false;
        invalidate();
    }

    public String getUnFoldText() {
        return mUnFoldText;
    }

    public void setUnFoldText(String text) {
        mUnFoldText = mNeedArrow ? text + DEFAULT_ARROW_TEXT : text;
        mHasDrawn = false;
        invalidate();
    }

    public int getFoldLine() {
        return mFoldLine;
    }

    public void setFoldLine(int count) {
        mFoldLine = count;
        mHasDrawn = false;
        invalidate();
    }

    public int getTailColor() {
        return mTailColor;
    }

    public void setTailColor(int color) {
        mTailColor = color;
        // No rebuild needed: the tail color is read in updateDrawState at draw time.
        invalidate();
    }

    public boolean isCanFoldAgain() {
        return mCanFoldAgain;
    }

    public String getFullText() {
        return mFullText;
    }

    public void setCanFoldAgain(boolean is) {
        mCanFoldAgain = is;
        mHasDrawn = false;
        invalidate();
    }

    public void setContentAheadColored(boolean contentAheadColored) {
        // Neither this setter nor the next one invalidates; the color applies on the next rebuild.
        isContentAheadColored = contentAheadColored;
    }

    public void setColorValueContentAhead(int colorValueContentAhead) {
        this.colorValueContentAhead = colorValueContentAhead;
    }

    /**
     * Width is the view's measured content width, so results depend on the view already having been
     * measured.
     */
    private Layout makeTextLayout(String text) {
        // Requires a prior measure pass; includePad is true, matching TextView's default font
        // padding.
        int textWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        return (Layout)(new StaticLayout(text,
                getPaint(),
                textWidth,
                Layout.Alignment.ALIGN_NORMAL,
                mLineSpacingMultiplier,
                mLineSpacingExtra,
                true));
    }

    private void resetText() { // 判断是否需要折叠
        Layout layout = makeTextLayout(mFullText);
        int lineCount = layout.getLineCount();
        // The full text fits, so no label is added and clicks are not routed to spans.
        if (lineCount <= getFoldLine()) { // 无须折叠
            if (isContentAheadColored && colorValueContentAhead != 0 && !TextUtils.isEmpty(mFullText) && mFullText.length() > 4){
                SpannableString contentSpannableString = new SpannableString(mFullText);
                handleContentAheadColored(contentSpannableString);
                setText(contentSpannableString);
            } else {
                setText(mFullText);
            }
            return;
        }

        SpannableString contentSpannableString = new SpannableString(mFullText);
        // Collapsed text gets the expand label; expanded text gets the collapse label only if
        // refolding is allowed, otherwise it stays plain.
        if (!mIsFold){
            contentSpannableString = createFoldSpan(mFullText);
        }else if (mCanFoldAgain){
            contentSpannableString =  createUnFoldSpan(mFullText);
        }
        handleContentAheadColored(contentSpannableString);
        updateText(contentSpannableString);
        // Without LinkMovementMethod the ClickableSpan on the label would never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance()); // 使尾部的可点击span响应点击

    }

    private void updateText(CharSequence charSequence) {
        mIsInner = true;
        setText(charSequence);
    }

    private SpannableString createFoldSpan(String fullText){
        String tailoredText = tailorText(fullText);
        // E.g. with arrows on, the label is 6 characters plus the 2-character suffix; for a
        // tailored "abc...[label]" of length 14, the click span runs from 6 to 14 and the arrow
        // from 12 to 14.
        int start = tailoredText.length() - mUnFoldText.length();
        int end = tailoredText.length();
        SpannableString ss = new SpannableString(tailoredText);
        // Guard for a tailored text shorter than the label; it is then returned unstyled.
        if (start < 0) {
            return ss;
        }
        ss.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mNeedArrow) {
            mFolderDrawableId.setBounds(0, 0, mArrowWidth, mArrowHeight);
            ImgTextSpan imgTextSpan = new ImgTextSpan(mFolderDrawableId);
            int startIndex = end - 2;
            if (startIndex >= 0 ){
                ss.setSpan(imgTextSpan, startIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The size span covers only the label, so the body keeps the view's text size.
        ss.setSpan(new AbsoluteSizeSpan(mFoldTextSize),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private SpannableString createUnFoldSpan(String fullText){
        // Expanded form: the whole text followed directly by the collapse label.
        String tailoredText = fullText + mFoldText;
        int start = tailoredText.length() - mFoldText.length();
        int end = tailoredText.length();
        SpannableString ss = new SpannableString(tailoredText);
        if (start < 0) {
            return ss;
        }
        ss.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mNeedArrow) { // 需要箭头
            mUnFolderDrawableId.setBounds(0, 0, mArrowWidth, mArrowHeight);
            ImgTextSpan imgTextSpan = new ImgTextSpan(mUnFolderDrawableId);
            int startIndex = end - 2;
            if (startIndex >= 0 ){
                ss.setSpan(imgTextSpan, startIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        ss.setSpan(new AbsoluteSizeSpan(mFoldTextSize),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void handleContentAheadColored(SpannableString spannableString) {
        if (spannableString != null){
            // 这里给前文(前4个字符)加上颜色
            if (isContentAheadColored && colorValueContentAhead != 0 && spannableString.length() > 4){
                spannableString.setSpan(new ForegroundColorSpan(colorValueContentAhead), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private ClickableSpan clickSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (!hasClickListener){
                // Flipping mIsFold and clearing mHasDrawn makes the next onDraw rebuild in the
                // other state.
                mIsFold = !mIsFold;
                mHasDrawn = false;
                invalidate();
            }else{
                if (onFolderCLick != null) {
                    onFolderCLick.onClick();
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super skips ClickableSpan's default link color and underline, so the
            // label is drawn in the tail color with no underline.
            ds.setColor(mTailColor);
        }

    };

    /**
     * 裁剪文字,获取能正常展示的文字
     * @param fullText 需要操作的文本
     * @return 正常展示的文字
     */
    private String tailorText(String fullText) {
        // Ellipsis and label are measured together with the text, because they must fit within the
        // fold lines too.
        String tempText = fullText + mEllipsizeText + mUnFoldText;

        Layout layout = makeTextLayout(tempText);

        int lineCount = layout.getLineCount();
        if (lineCount > getFoldLine()) {
            // The end of the last allowed line can fall inside the appended ellipsis or label, so
            // it is clamped to the text's own length.
            int offset = layout.getLineEnd(getFoldLine() - 1);
            if(fullText.length() < offset) {
                offset = fullText.length();
            }
            // Not even one character of the text fits before the suffix, so only the ellipsis and
            // label are shown.
            if (offset <= 1) {
                return mEllipsizeText + mUnFoldText;
            } else {
                return tailorText(fullText.substring(0, offset - 1));
            }

        } else {
            return tempText;
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Any view click listener also disables the built-in toggle on the tail label.
        hasClickListener = true;
        super.setOnClickListener(listener);
    }

    public void setOnFolderClickListener(OnFolderCLick onFolderCLick) {
        hasClickListener = true;
        this.onFolderCLick = onFolderCLick;
    }


    /**
     * Expands from the collapsed state with the arrow off and the collapse label emptied, so the
     * rebuilt text shows nothing after the full text.
     */
    public void openFoldText(){
        if (!mIsFold){
            mIsFold = true;
            mHasDrawn = false;
            mNeedArrow = false;
            mFoldText = "";
            invalidate();
        }
    }

    /**
     * Changes state only and does not invalidate; at the next rebuild, such as after an external
     * setText, the whole text is shown plain with no label.
     */
    public void showFullText() {
        mIsFold = true;
        mNeedArrow = false;
        mCanFoldAgain = false;
    }

    public interface OnFolderCLick {
        public void onClick();
    }


}
