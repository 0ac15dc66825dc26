// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map;

import com.autonavi.gbl.common.model.Coord2DDouble;
import com.autonavi.gbl.common.model.Coord3DDouble;
import com.autonavi.gbl.map.model.PointD;

/**
 * The camera of a map view: zoom level, centre and the screen projection.
 */
public class OperatorPosture {
    private final MapView mMapView;

    OperatorPosture(MapView mapView) {
        mMapView = mapView;
    }

    public void setZoomLevel(float level, boolean animation, boolean notify) {
        mMapView.setCamera(mMapView.getCenterLon(), mMapView.getCenterLat(), level);
    }

    public float getZoomLevel() {
        return mMapView.getLevel();
    }

    public Coord2DDouble screenToLonLat(int x, int y) {
        return mMapView.screenToLonLat(x, y);
    }

    public Coord3DDouble getMapCenterByLonLat() {
        return new Coord3DDouble(mMapView.getCenterLon(), mMapView.getCenterLat(), 0);
    }

    public PointD lonLatToScreen(double lon, double lat, int z) {
        return mMapView.lonLatToScreen(lon, lat);
    }
}
