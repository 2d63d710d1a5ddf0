package com.galvalio.common.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * One-shot device location. The caller must already hold a location permission. The newest last
 * known fix is reported at once; without one, the first update from an enabled provider within
 * 30 s is reported; with no provider enabled, no permission or no update in time,
 * onFailedLocation is called. An Activity destroyed before a late answer gets neither.
 */
public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    public void startLocation(final Context context, final ILocationListener listener) {
        final android.location.LocationManager manager =
                (android.location.LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            listener.onFailedLocation();
            return;
        }
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                listener.onSuccessLocation(best);
                return;
            }
            String provider = manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
                    ? android.location.LocationManager.NETWORK_PROVIDER
                    : android.location.LocationManager.GPS_PROVIDER;
            if (!manager.isProviderEnabled(provider)) {
                listener.onFailedLocation();
                return;
            }
            final Handler handler = new Handler(Looper.getMainLooper());
            final LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    handler.removeCallbacksAndMessages(null);
                    manager.removeUpdates(this);
                    if (!isGone(context)) {
                        listener.onSuccessLocation(location);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            manager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
            // No fix within 30 s (GPS indoors) is a failure, so the caller's fallback runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    manager.removeUpdates(locationListener);
                    if (!isGone(context)) {
                        listener.onFailedLocation();
                    }
                }
            }, 30000);
        } catch (SecurityException e) {
            listener.onFailedLocation();
        }
    }

    /** A screen destroyed while it waited has let go of its presenter, so it gets no answer. */
    private static boolean isGone(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
