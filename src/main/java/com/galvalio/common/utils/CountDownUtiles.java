package com.galvalio.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second countdown on a "get code" button: the button is disabled and shows the seconds left,
 * then is enabled again with its retry text.
 */
public class CountDownUtiles {
    private static final long TOTAL_MILLIS = 60 * 1000;
    private final TextView textView;
    private CountDownTimer timer;

    public CountDownUtiles(TextView textView) {
        this.textView = textView;
    }

    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        textView.setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        };
        timer.start();
    }
}
