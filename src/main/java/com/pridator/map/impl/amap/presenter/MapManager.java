/*
 * One shared holder of the engine map view. initMap stores it, and getMapView and screenToLonLat
 * read it, so initMap has to run first.
 */
package com.pridator.map.impl.amap.presenter;

import com.autonavi.gbl.common.model.Coord2DDouble;
import com.autonavi.gbl.map.MapView;

/**
 * Holds the engine map view that the module's parts share.
 */
public class MapManager {
    private static final MapManager sInstance = new MapManager();
    private MapView mMapView;

    public static MapManager getInstance() {
        return sInstance;
    }

    public void initMap(MapView mapView) {
        mMapView = mapView;
    }

    public MapView getMapView() {
        return mMapView;
    }

    /**
     * Turns pixel x, y into a coordinate through the view's current posture.
     */
    public Coord2DDouble screenToLonLat(int x, int y) {
        return mMapView.getOperatorPosture().screenToLonLat(x, y);
    }
}
