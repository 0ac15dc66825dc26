// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.model;

public class RectDouble {
    public double left;
    public double top;
    public double right;
    public double bottom;
}
