// Stand-in for the WindMill reward video (no ad network here): loadAd loads at once; show plays it through
// at once (play start, play end, rewarded, closed), all reported on the main thread to the app's listener.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMRewardAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            if (listener != null) listener.onVideoAdLoadSuccess(request.placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** A shown ad is used up; the app loads the next one itself. */
    public void show(Activity activity, HashMap<String, String> options) {
        if (!ready) return;
        ready = false;
        handler.post(() -> {
            if (listener == null) return;
            AdInfo adInfo = new AdInfo(request.placementId);
            listener.onVideoAdPlayStart(adInfo);
            listener.onVideoAdPlayEnd(adInfo);
            listener.onVideoRewarded(adInfo, new WMRewardInfo(true));
            listener.onVideoAdClosed(adInfo);
        });
    }
}
