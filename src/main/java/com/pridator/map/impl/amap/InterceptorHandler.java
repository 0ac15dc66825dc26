package com.pridator.map.impl.amap;

import android.content.Context;

/**
 * Lets the host override parameters of map calls. While the move-to-centre of addMarkers is
 * ignored, batches of markers never move the camera.
 */
public class InterceptorHandler {
    private static final InterceptorHandler sInstance = new InterceptorHandler();
    private volatile boolean mIgnoreAddMarkersMoveToCenter;

    public static InterceptorHandler getInstance() {
        return sInstance;
    }

    public void setIgnoreAddMarkersMoveToCenter(boolean ignore) {
        mIgnoreAddMarkersMoveToCenter = ignore;
    }

    public boolean ignoreAddMarkersMoveToCenterParameters(Context context) {
        return mIgnoreAddMarkersMoveToCenter;
    }
}
