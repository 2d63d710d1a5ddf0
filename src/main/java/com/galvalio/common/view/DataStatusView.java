/*
 * Stacks three panels from one inflated layout, for loading, error and empty states, and setStatus
 * shows exactly one of them. The init methods fill the image and text of the error and empty
 * panels. initStatusEmptyClick reveals the empty panel's button and routes its click to a
 * listener. The current status is tracked for getCurrentStatus and starts as LOADING. Construction
 * changes no panel visibility and starts no animation, so the layout's own defaults apply until
 * setStatus is first called.
 */
package com.galvalio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galvalio.common.R;
import com.galvalio.common.widget.roundview.RoundTextView;

/**
 * 空页面
 */
public class DataStatusView extends LinearLayout {

    private Context mContext;
    private OnStatusClickListener statusClickListener;

    /**
     * 1.显示异常页面
     */
    private ImageView mIvError;
    private TextView mTvError;
    private TextView mTvErrorSub;
    private LinearLayout mLlError;

    /**
     * 2.显示加载页面
     */
    private LinearLayout mLlLoading;
    private LottieAnimationView mLottieLoading;
    /**
     * 3.显示没数据页面
     */
    private LinearLayout mLlEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private RoundTextView tvEmptyClick;

    /**
     * 当前页面的状态
     */
    private Status mCurrentStatus;

    public DataStatusView(Context context) {
        super(context);
        mContext = context;
        inflateLayout();
    }

    public DataStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflateLayout();
    }

    public DataStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflateLayout();
    }

    private void inflateLayout() {
        // With a null parent, the root's layout_ attributes are not applied; addView gives it this
        // LinearLayout's default parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.data_status_view, null);
        addView(view);
        // These lookups run on this view and find the children inside the layout added just above,
        // so addView must come first.
        mLlError = findViewById(R.id.ll_error);
        mIvError = findViewById(R.id.iv_error);
        mTvError = findViewById(R.id.tv_error);
        mTvErrorSub = findViewById(R.id.tv_error_sub);

        mLlLoading = findViewById(R.id.ll_loading);
        mLottieLoading = findViewById(R.id.lottie_loading);

        mLlEmpty = findViewById(R.id.ll_empty);
        mIvEmpty = findViewById(R.id.iv_empty);
        mTvEmpty = findViewById(R.id.tv_empty);
        tvEmptyClick = findViewById(R.id.tv_empty_click);

        mCurrentStatus = Status.LOADING;
    }

    public void setStatus(Status status) {
        // status must be non-null, because switching on a null enum throws NullPointerException.
        // Every constant is handled, so the default branch is never reached.
        mCurrentStatus = status;
        switch (status) {
            case LOADING:
                mLlError.setVisibility(GONE);
                mLlEmpty.setVisibility(GONE);
                mLlLoading.setVisibility(VISIBLE);
                // The Lottie animation is started only in this case; the other cases just hide its
                // panel.
                mLottieLoading.playAnimation();
                break;
            case NO_CONTENT:
                // NO_CONTENT shows the error panel, while NO_DATA below shows the empty panel.
                mLlEmpty.setVisibility(GONE);
                mLlLoading.setVisibility(GONE);
                mLlError.setVisibility(VISIBLE);
                break;
            case NO_DATA:
                mLlError.setVisibility(GONE);
                mLlLoading.setVisibility(GONE);
                mLlEmpty.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setStatusClickListener(OnStatusClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
    }

    /**
     * 设置空页面样式
     *
     * @param resImageId 图片资源id
     * @param resTextId  提示文字
     */
    public void initStatusEmptyView(int resImageId, String resTextId) {
        mIvEmpty.setImageResource(resImageId);
        mTvEmpty.setText(resTextId);
    }

    /**
     * 设置异常页面样式
     *
     * @param resImageId 图片资源id
     */
    public void initStatusErrorView(int resImageId, String title, String content) {
        mIvError.setImageResource(resImageId);
        mTvError.setText(title);
        mTvErrorSub.setText(content);
    }

    public enum Status {
        LOADING, NO_CONTENT, NO_DATA;
    }

    /**
     * 显示空页面的点击按钮
     *
     * @param content               按钮文字
     * @param onStatusClickListener 点击回调
     */
    public void initStatusEmptyClick(String content, OnStatusClickListener onStatusClickListener) {
        // The button is made visible only here. Each call replaces its click listener, and the
        // listener passed in runs on every click, so a null one fails at click time rather than
        // now.
        tvEmptyClick.setVisibility(VISIBLE);
        tvEmptyClick.setText(content);
        tvEmptyClick.setOnClickListener(view -> onStatusClickListener.onEmptyClick());
    }

    public interface OnStatusClickListener {
        void onEmptyClick();
    }

    public Status getCurrentStatus() {
        // Returns the last status passed to setStatus, or LOADING if setStatus was never called.
        return mCurrentStatus;
    }
}
