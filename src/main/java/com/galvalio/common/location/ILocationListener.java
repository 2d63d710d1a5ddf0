/*
 * Callback for a location request, receiving either a fix or a failure signal.
 */
package com.galvalio.common.location;

import android.location.Location;

public interface ILocationListener {
    void onSuccessLocation(Location aMapLocation);
    void onFailedLocation();
}
