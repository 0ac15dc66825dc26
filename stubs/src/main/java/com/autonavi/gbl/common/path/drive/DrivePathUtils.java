// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.path.drive;

import com.autonavi.gbl.common.model.Coord3DDouble;

import java.util.ArrayList;
import java.util.List;

public class DrivePathUtils {

    /**
     * The stand-in puts a traffic light at every interior point of a path: each point between its
     * start and its end.
     */
    public static ArrayList<Coord3DDouble> getAll3DTrafficLights(DrivePathAccessor accessor) {
        List<Coord3DDouble> points = accessor.path.getPoints();
        if (points.size() < 3) {
            return new ArrayList<>();
        }
        return new ArrayList<>(points.subList(1, points.size() - 1));
    }
}
