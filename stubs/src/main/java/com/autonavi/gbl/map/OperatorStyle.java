// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map;

import com.autonavi.gbl.map.model.MapStyleParam;

/**
 * The map style; it is handed out and taken back as copies.
 */
public class OperatorStyle {
    private MapStyleParam mStyle = new MapStyleParam();

    public MapStyleParam getMapStyle() {
        return new MapStyleParam(mStyle);
    }

    public void setMapStyle(MapStyleParam style, boolean animation) {
        mStyle = new MapStyleParam(style);
    }
}
