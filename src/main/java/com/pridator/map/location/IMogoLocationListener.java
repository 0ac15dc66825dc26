package com.pridator.map.location;

/**
 * Hears each new location of an IMogoLocationClient.
 */
public interface IMogoLocationListener {

    void onLocationChanged(MogoLocation location);
}
