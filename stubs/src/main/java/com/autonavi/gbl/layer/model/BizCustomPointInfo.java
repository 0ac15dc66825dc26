// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.layer.model;

import com.autonavi.gbl.common.model.Coord3DDouble;

public class BizCustomPointInfo {
    public String id;
    public Coord3DDouble mPos3D = new Coord3DDouble(0, 0, 0);
    public int type;
    public String value;
}
