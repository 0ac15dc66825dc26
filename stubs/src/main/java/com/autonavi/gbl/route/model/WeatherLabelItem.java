// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.route.model;

import com.autonavi.gbl.common.model.Coord3DDouble;

/**
 * A weather label placed at one point of a path.
 */
public class WeatherLabelItem {
    public Coord3DDouble pos;

    public WeatherLabelItem(Coord3DDouble pos) {
        this.pos = pos;
    }
}
