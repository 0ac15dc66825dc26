// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map;

public class OperatorScale {
    private final MapView mMapView;

    OperatorScale(MapView mapView) {
        mMapView = mapView;
    }

    /**
     * Metres on the ground per screen pixel at the camera's zoom level and latitude.
     */
    public double getMetersPerScalePixel() {
        return mMapView.metersPerPixel();
    }
}
