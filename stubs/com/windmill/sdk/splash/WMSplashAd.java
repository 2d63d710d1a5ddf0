// Stand-in for the WindMill splash ad (no ad network here): loadAdOnly loads at once; showAd presents the ad
// and closes it at once. Each step reaches the app's listener on the main thread.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        handler.post(() -> listener.onSplashAdSuccessLoad(request.placementId));
    }

    public void showAd(ViewGroup container) {
        handler.post(() -> {
            AdInfo adInfo = new AdInfo(request.placementId);
            listener.onSplashAdSuccessPresent(adInfo);
            listener.onSplashClosed(adInfo, null);
        });
    }
}
