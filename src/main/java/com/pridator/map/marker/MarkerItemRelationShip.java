package com.pridator.map.marker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Links a map implementation's marker item to the marker made from it. Links go away with their
 * items.
 */
public class MarkerItemRelationShip {
    private static final Map<Object, IMogoMarker> sMarkers = Collections.synchronizedMap(new WeakHashMap<>());

    public static void map(Object item, IMogoMarker marker) {
        sMarkers.put(item, marker);
    }

    /**
     * The marker of the item, or null when the item has none.
     */
    public static IMogoMarker get(Object item) {
        return item == null ? null : sMarkers.get(item);
    }
}
