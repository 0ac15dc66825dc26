// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.search.model;

public class NearestCross {
    public String direction;
    public int distance;
    public String crossid;
    public String name;
}
