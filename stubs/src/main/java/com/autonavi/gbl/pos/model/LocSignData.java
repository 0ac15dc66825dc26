// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.pos.model;

public class LocSignData {
    public int dataType;
    public LocGnss gnss;
}
