package com.pridator.map.marker;

/**
 * Provides the info window of a marker.
 */
public interface IMogoInfoWindowAdapter {
}
