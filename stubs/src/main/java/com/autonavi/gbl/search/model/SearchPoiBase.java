// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.search.model;

import com.autonavi.gbl.common.model.Coord2DDouble;

public class SearchPoiBase {
    public int adcode;
    public String address;
    public String cityname;
    public String name;
    public String poiid;
    public String typecode;
    public Coord2DDouble poi_loc;
}
