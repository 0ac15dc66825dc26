package com.pridator.map.navi;

/**
 * Hears navigation events through MogoNaviListenerHandler.
 */
public interface IMogoNaviListener {

    void onCalculateSuccess();
}
