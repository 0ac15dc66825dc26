// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.path.drive.model;

import com.autonavi.gbl.common.model.Coord2DDouble;

public class POIInfo {
    public Coord2DDouble realPos = new Coord2DDouble();
}
