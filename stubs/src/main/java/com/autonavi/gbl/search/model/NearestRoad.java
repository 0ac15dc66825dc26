// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.search.model;

import com.autonavi.gbl.common.model.Coord2DDouble;

public class NearestRoad {
    public String direction;
    public int distance;
    public String roadid;
    public String name;
    public Coord2DDouble coord;
}
