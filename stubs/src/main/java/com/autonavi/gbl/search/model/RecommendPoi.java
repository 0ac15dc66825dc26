// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.search.model;

import com.autonavi.gbl.common.model.Coord2DDouble;
import java.util.ArrayList;

public class RecommendPoi {
    public String adcode;
    public String cityname;
    public String districtname;
    public String address;
    public String latitude;
    public String longitude;
    public String rating;
    public String provincename;
    public String name;
    public String citycode;
    public String distance;
    public ArrayList<Coord2DDouble> entrances;
    public ArrayList<Coord2DDouble> exits;
    public String id;
    public String provincecode;
    public String tel;
    public String typecode;
}
