// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.model;

public class MapPositionParam {
    public double lon;
    public double lat;
    public double z;
    public float angle;
    public float level;

    public MapPositionParam(double lon, double lat, double z, float angle, float level) {
        this.lon = lon;
        this.lat = lat;
        this.z = z;
        this.angle = angle;
        this.level = level;
    }
}
