/*
 * Bottom tab item showing an icon, a gradient-colored label, a red dot and a message-count badge.
 * Each constructor lets BaseChildView inflate graphic_child_view first, then looks up the child
 * views in mRootView and applies the BottomTab attributes. Selection is passed down to the icon
 * and label so their state-dependent resources follow the tab. setTextSelected and
 * setTextUnSelected switch the label's gradient between two solid colors.
 */
package com.dorrovio.jisuban.hm.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvalio.common.CommonApplication;
import com.dorrovio.jisuban.hm.R;

public class GraphicChildView extends com.dorrovio.jisuban.hm.tab.BaseChildView {

    private ImageView mImg;
    private GradientColorTextView mText;
    private View mRedPoint;
    private View mSelectView;
    private TextView mMessageCount;
    private int position;
    private int childKey;

    /**
     * Default passed to getResourceId. When no resource is found, the layout's own icon stays.
     */
    private final int DEFAULT_IMG_ID = -1;

    public GraphicChildView(Context context) {
        super(context);
        // Runs after super(), by which time BaseChildView has already inflated the layout and set
        // mRootView.
        initView(context, null);
    }

    public GraphicChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GraphicChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public GraphicChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.graphic_child_view;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Forwards the selected state so the icon's and label's state-based drawables and colors
        // change with the tab.
        mText.setSelected(selected);
        mImg.setSelected(selected);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        mImg = mRootView.findViewById(R.id.img);
        mText = mRootView.findViewById(R.id.text);
        mRedPoint = mRootView.findViewById(R.id.red_point);
        mMessageCount = mRootView.findViewById(R.id.message_count);
        mSelectView = mRootView.findViewById(R.id.select_view);

        if (attributeSet != null) {
            // Each attribute is applied only when present and usable, so otherwise the layout's
            // own image, text and color remain.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BottomTab);
            // 索引对应 BottomTab 中的属性顺序：图片、文字、文字颜色
            boolean hasImgSrc = typedArray.hasValue(0);
            boolean hasText = typedArray.hasValue(1);
            boolean hasTextColor = typedArray.hasValue(2);
            if (hasImgSrc) {
                int imgSrc = typedArray.getResourceId(0, DEFAULT_IMG_ID);
                if (imgSrc != DEFAULT_IMG_ID) {
                    mImg.setImageResource(imgSrc);
                }
            }
            if (hasText) {
                String text = typedArray.getString(1);
                if (!TextUtils.isEmpty(text)) {
                    mText.setText(text);
                }
            }
            if (hasTextColor) {
                ColorStateList tc = typedArray.getColorStateList(2);
                if (tc != null) {
                    mText.setTextColor(tc);
                }

            }
            typedArray.recycle();
        }
    }


    /**
     * 显示小红点
     */
    @Override
    public void showRedPoint(boolean isShow) {
        // INVISIBLE rather than GONE keeps the dot's space, so the surrounding layout does not
        // shift.
        mRedPoint.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setMessageCount(int count) {
        // Zero or negative counts remove the badge from the layout. For example, 3 shows "3" and 0
        // hides it.
        if (count <= 0) {
            mMessageCount.setVisibility(View.GONE);
        } else {
            mMessageCount.setText(String.valueOf(count));
            mMessageCount.setVisibility(View.VISIBLE);
        }

    }

    public void setImgSrc(int imgSrc) {
        // Any exception thrown here is swallowed, so callers get no error.
        try {
            mImg.setImageResource(imgSrc);
        } catch (Exception e) {
            // Do nothing

        }
    }

    public void setText(String text) {
        try {
            mText.setText(text);
        } catch (Exception e) {
            // Do nothing

        }
    }

    public void setText(int text){
        try {
            mText.setText(text);
        }catch (Exception e){
            // Do nothing

        }
    }

    /**
     * textColor is a color-state-list resource id, not a color value. Resources.getColorStateList
     * throws for an unknown id, and that exception is swallowed here.
     */
    public void setTextColor(int textColor) {
        try {
            mText.setTextColor(getResources().getColorStateList(textColor));
        } catch (Exception e) {
            // Do nothing

        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getChildKey() {
        return this.childKey;
    }

    public void setChildKey(int childKey) {
        this.childKey = childKey;
    }

    /**
     * Sets both gradient ends to one color, giving a solid label. A non-zero center color from the
     * attributes still forms the middle stop. The select indicator is hidden in both states.
     */
    @Override
    public void setTextSelected() {
        mSelectView.setVisibility(View.GONE);
        mText.setStartColor(ContextCompat.getColor(CommonApplication.getContext(), R.color.color_333));
        mText.setEndColor(ContextCompat.getColor(CommonApplication.getContext(), R.color.color_333));
    }

    @Override
    public void setTextUnSelected() {
        mSelectView.setVisibility(View.GONE);
        mText.setStartColor(ContextCompat.getColor(CommonApplication.getContext(), R.color.color_cccccc));
        mText.setEndColor(ContextCompat.getColor(CommonApplication.getContext(), R.color.color_cccccc));
    }
}
