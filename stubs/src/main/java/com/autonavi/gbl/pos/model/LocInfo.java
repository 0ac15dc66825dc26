// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.pos.model;

import com.autonavi.gbl.common.model.Coord2DDouble;

/**
 * The position engine's current position, made from the last fix it was given.
 */
public class LocInfo {
    public Coord2DDouble pos = new Coord2DDouble();
    public float speed;
    public float course;
}
