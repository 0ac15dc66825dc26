// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.guide.model;

import com.autonavi.gbl.common.model.Coord2DDouble;

public class CruiseFacilityInfo {
    public int type;
    public int distance;
    public int limitSpeed;
    public Coord2DDouble pos = new Coord2DDouble();
}
