// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.guide.model.guidecontrol;

public class NaviParam {
    public int constrainCondition;
    public int requestRouteType;
}
