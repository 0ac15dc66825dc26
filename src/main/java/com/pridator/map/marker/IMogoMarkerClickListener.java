package com.pridator.map.marker;

/**
 * Hears taps on a marker.
 */
public interface IMogoMarkerClickListener {

    /**
     * Returns true when the tap was handled.
     */
    boolean onMarkerClicked(IMogoMarker marker);
}
