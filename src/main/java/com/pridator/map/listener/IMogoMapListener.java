package com.pridator.map.listener;

import android.view.MotionEvent;

import com.pridator.map.MogoLatLng;

/**
 * Hears the map's events through MogoMapListenerHandler. Each method does nothing by default.
 */
public interface IMogoMapListener {

    default void onMapLoaded() {
    }

    /**
     * The camera changed: its centre (null when unknown), zoom level, tilt and bearing.
     */
    default void onMapChanged(MogoLatLng center, float zoom, float tilt, float bearing) {
    }

    default void onTouch(MotionEvent event) {
    }
}
