/*
 * One shared fan-out of map events. Listeners join through addListener, and each event method
 * calls them on the caller's thread in the order they joined.
 */
package com.pridator.map.listener;

import android.view.MotionEvent;

import com.pridator.map.MogoLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each map event to every listener registered here.
 */
public class MogoMapListenerHandler {
    private static final MogoMapListenerHandler sInstance = new MogoMapListenerHandler();
    /**
     * Copy-on-write, so a listener may add or remove listeners during an event, while the running
     * loop keeps the list as it was when the loop began.
     */
    private final List<IMogoMapListener> mListeners = new CopyOnWriteArrayList<>();

    public static MogoMapListenerHandler getInstance() {
        return sInstance;
    }

    public void addListener(IMogoMapListener listener) {
        // Null, and a listener already present by equals, are skipped, so each listener gets an
        // event once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(IMogoMapListener listener) {
        mListeners.remove(listener);
    }

    public void onMapLoaded() {
        for (IMogoMapListener listener : mListeners) {
            listener.onMapLoaded();
        }
    }

    public void onMapChanged(MogoLatLng center, float zoom, float tilt, float bearing) {
        for (IMogoMapListener listener : mListeners) {
            listener.onMapChanged(center, zoom, tilt, bearing);
        }
    }

    public void onTouch(MotionEvent event) {
        for (IMogoMapListener listener : mListeners) {
            listener.onTouch(event);
        }
    }
}
