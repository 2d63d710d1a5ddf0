/*
 * Hosts an inflated layout holding a horizontal ProgressBar and a percentage label. setProgress
 * parses a numeric string, shows the truncated value as text and sets the bar, whose drawn length
 * never drops below 5 of 100.
 */
package com.galvalio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.common.R;

/**
 * 自定义带进度文字的水平进度条控件
 */
public class CustomProgressBar extends RelativeLayout {

    private TextView mTvProgress;
    private ProgressBar mPbProgress;
    private Context mContext;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // With a null parent, the inflated root's layout_ attributes are not applied; addView then
        // gives it this RelativeLayout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_progressbar_layout, null);
        addView(view);
        mPbProgress = view.findViewById(R.id.pb_progress);
        mTvProgress = view.findViewById(R.id.tv_progress_text);
    }


    /**
     * 设置进度值
     *
     * @param progress 进度百分比
     */
    public void setProgress(String progress) {
        setVisibility(View.VISIBLE);

        // Double.parseDouble throws NumberFormatException on non-numeric input, and the int cast
        // truncates toward zero, so "37.8" becomes 37.
        double v = Double.parseDouble(progress) / 1;
        int pro = (int) v;
        String progressStr = pro + "%";
        //控制progressbar最低进度长度
        if (pro <= 5){
            pro = 5;
        }
        mTvProgress.setText(progressStr);
        mPbProgress.setMax(100);
        mPbProgress.setProgress(pro);
    }


}
