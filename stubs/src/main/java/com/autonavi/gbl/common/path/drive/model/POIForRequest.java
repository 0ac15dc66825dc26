// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.path.drive.model;

import java.util.ArrayList;

/**
 * The points of a route request: type 0 is the start and 2 the end (a new one replaces the old),
 * type 1 adds a via point.
 */
public class POIForRequest {
    private POIInfo start;
    private POIInfo end;
    private final ArrayList<POIInfo> vias = new ArrayList<>();

    public static POIForRequest create() {
        return new POIForRequest();
    }

    public void addPoint(int type, POIInfo poi) {
        if (type == 0) {
            start = poi;
        } else if (type == 2) {
            end = poi;
        } else if (type == 1) {
            vias.add(poi);
        }
    }

    public POIInfo getStart() {
        return start;
    }

    public POIInfo getEnd() {
        return end;
    }

    public ArrayList<POIInfo> getVias() {
        return vias;
    }

    public void delete() {
        start = null;
        end = null;
        vias.clear();
    }
}
