// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.search.model;

import com.autonavi.gbl.common.model.Coord2DDouble;

public class DetailPoi {
    public String poiSrc;
    public Coord2DDouble point;
    public String address;
    public String name;
    public String citycode;
    public String tel;
}
