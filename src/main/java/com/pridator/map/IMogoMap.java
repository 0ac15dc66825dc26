package com.pridator.map;

import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.uicontroller.IMogoMapUIController;

import java.util.ArrayList;

/**
 * A map: its markers and its display.
 */
public interface IMogoMap {

    /**
     * Adds one marker for the owner; null when the options give no icon.
     */
    IMogoMarker addMarker(String owner, MogoMarkerOptions markerOptions);

    /**
     * Adds a batch of markers; null for a null or empty list.
     */
    ArrayList<IMogoMarker> addMarkers(String owner, ArrayList<MogoMarkerOptions> markerOptionsList, boolean moveToCenter);

    void clear();

    void clear(boolean isKeepMyLocationOverlay);

    IMogoUiSettings getUiSettings();

    IMogoMapUIController getUIController();

    void setPointToCenter(int ratioWidth, int ratioHeight);

    void setTouchPoiEnable(boolean touchPoiEnable);

    void setTrafficEnable(boolean enable);

    void showBuildings(boolean enabled);

    void showIndoorMap(boolean enable);

    void showMapText(boolean enable);

    void stopAnimation();

    float getScalePerPixel();

    void changeZoom(float zoom);

    float getZoomLevel();
}
