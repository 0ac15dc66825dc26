/*
 * Fans navigation events out from one shared instance to its registered listeners, calling them in
 * registration order.
 */
package com.pridator.map.navi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each navigation event to every listener registered here.
 */
public class MogoNaviListenerHandler {
    private static final MogoNaviListenerHandler sInstance = new MogoNaviListenerHandler();
    private final List<IMogoNaviListener> mListeners = new CopyOnWriteArrayList<>();

    public static MogoNaviListenerHandler getInstance() {
        return sInstance;
    }

    public void addListener(IMogoNaviListener listener) {
        // Null and already-registered listeners are ignored, so a repeated add does not double the
        // calls.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(IMogoNaviListener listener) {
        mListeners.remove(listener);
    }

    public void onCalculateSuccess() {
        // The copy-on-write list iterates a snapshot, so a listener may remove itself mid-loop
        // without an exception.
        for (IMogoNaviListener listener : mListeners) {
            listener.onCalculateSuccess();
        }
    }
}
