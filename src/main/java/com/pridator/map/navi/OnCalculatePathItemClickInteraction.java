package com.pridator.map.navi;

/**
 * Hears taps on the calculated paths.
 */
public interface OnCalculatePathItemClickInteraction {
}
