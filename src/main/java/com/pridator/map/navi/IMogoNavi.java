package com.pridator.map.navi;

/**
 * A navigation implementation: route planning and guidance.
 */
public interface IMogoNavi {
}
