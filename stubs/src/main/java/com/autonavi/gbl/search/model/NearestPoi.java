// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.search.model;

import com.autonavi.gbl.common.model.Coord2DDouble;

public class NearestPoi {
    public int nAdCode;
    public String name;
    public int nCityAdCode;
    public int distance;
    public String poiid;
    public Coord2DDouble point;
}
