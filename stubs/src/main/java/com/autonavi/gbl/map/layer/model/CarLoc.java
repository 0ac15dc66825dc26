// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.layer.model;

import java.util.ArrayList;

public class CarLoc {
    public ArrayList<PathMatchInfo> vecPathMatchInfo = new ArrayList<>();
}
