// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.model;

public class MapStyleParam {
    public int mode;
    public int time;

    public MapStyleParam() {
    }

    public MapStyleParam(MapStyleParam other) {
        mode = other.mode;
        time = other.time;
    }
}
