// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.layer.model;

public class PathMatchInfo {
    public double longitude;
    public double latitude;
    public float carDir;
}
