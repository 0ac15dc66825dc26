// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.layer.model;

import com.autonavi.gbl.common.model.Coord2DDouble;

public class BizLayerUtilControl {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * The great-circle (haversine) distance in metres.
     */
    public static double calcDistanceBetweenPoints(Coord2DDouble from, Coord2DDouble to) {
        double dLat = Math.toRadians(to.lat - from.lat);
        double dLon = Math.toRadians(to.lon - from.lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from.lat)) * Math.cos(Math.toRadians(to.lat))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
