package com.pridator.map.location;

/**
 * A source of locations.
 */
public interface IMogoLocationClient {

    void start();

    /**
     * Starts updates at most once every duration milliseconds.
     */
    void start(long duration);

    void stop();

    void addLocationListener(IMogoLocationListener listener);

    void removeLocationListener(IMogoLocationListener listener);

    MogoLocation getLastKnowLocation();

    void destroy();
}
