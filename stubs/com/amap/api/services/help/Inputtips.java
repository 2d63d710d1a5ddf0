// Stand-in for AMap input tips (no map service here): every request answers, on the main thread, with an
// empty list and the success code 1000, so the screen keeps its own list.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(new ArrayList<>(), 1000);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
