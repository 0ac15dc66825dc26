// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.path.model;

import com.autonavi.gbl.common.model.Coord3DDouble;

public class RoutePoint {
    public boolean mIsShow;
    public Coord3DDouble mPos;

    public RoutePoint(boolean isShow, Coord3DDouble pos) {
        mIsShow = isShow;
        mPos = pos;
    }
}
