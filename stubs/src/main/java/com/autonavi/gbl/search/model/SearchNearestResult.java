// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.search.model;

import java.util.ArrayList;

public class SearchNearestResult {
    public int adcode;
    public String city;
    public int cityadcode;
    public String province;
    public ArrayList<NearestCross> crossList;
    public String district;
    public String desc;
    public ArrayList<NearestPoi> poi_list;
    public ArrayList<NearestRoad> roadList;
}
