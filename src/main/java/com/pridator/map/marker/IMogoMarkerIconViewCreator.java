package com.pridator.map.marker;

/**
 * Creates the icon view of a marker.
 */
public interface IMogoMarkerIconViewCreator {
}
