// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.search.model;

import java.util.ArrayList;

public class RecommendCategory {
    public ArrayList<RecommendPoi> pois;
}
