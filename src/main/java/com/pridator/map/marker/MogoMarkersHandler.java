/*
 * Keeps one process-wide registry of markers grouped by owner string, plus one replaceable tap
 * listener. add and getMarkers synchronize on the instance, while the listener is set and read
 * without that lock.
 */
package com.pridator.map.marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The markers of the program by owner, and the global hook that hears every marker tap before the
 * marker's own listener.
 */
public class MogoMarkersHandler {
    private static final MogoMarkersHandler sInstance = new MogoMarkersHandler();
    private final Map<String, List<IMogoMarker>> mMarkers = new HashMap<>();
    private IMogoMarkerClickListener mGlobalClickListener;

    public static MogoMarkersHandler getInstance() {
        return sInstance;
    }

    /**
     * An owner's list is created on first use, so the same marker added twice is stored twice.
     */
    public synchronized void add(String owner, IMogoMarker marker) {
        List<IMogoMarker> markers = mMarkers.get(owner);
        if (markers == null) {
            markers = new ArrayList<>();
            mMarkers.put(owner, markers);
        }
        markers.add(marker);
    }

    public synchronized List<IMogoMarker> getMarkers(String owner) {
        List<IMogoMarker> markers = mMarkers.get(owner);
        // Returns a new list, empty for an unknown owner, so callers may change it without
        // touching the registry.
        return markers == null ? new ArrayList<>() : new ArrayList<>(markers);
    }

    public void setGlobalMarkerClickListener(IMogoMarkerClickListener listener) {
        mGlobalClickListener = listener;
    }

    public void onMarkerClicked(IMogoMarker marker) {
        // Read into a local once, so a listener cleared between the check and the call is never
        // dereferenced as null.
        IMogoMarkerClickListener listener = mGlobalClickListener;
        if (listener != null) {
            listener.onMarkerClicked(marker);
        }
    }
}
