// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.path.result;

import com.autonavi.gbl.common.model.Coord3DDouble;

import java.util.ArrayList;

/**
 * One planned path: its points from start to end, and how it is to be drawn.
 */
public class VariantPathWrap {
    private final ArrayList<Coord3DDouble> points;
    private boolean drawPath;
    private boolean drawPathCamera;
    private boolean drawPathTrafficLight;
    private boolean drawArrow;
    private boolean visible;
    private boolean trafficEventOpen;
    private boolean highLightRoadName;

    public VariantPathWrap() {
        this(new ArrayList<>());
    }

    public VariantPathWrap(ArrayList<Coord3DDouble> points) {
        this.points = points;
    }

    public ArrayList<Coord3DDouble> getPoints() {
        return points;
    }

    public void setMIsDrawPath(boolean drawPath) {
        this.drawPath = drawPath;
    }

    public boolean isDrawPath() {
        return drawPath;
    }

    public void setMIsDrawPathCamera(boolean drawPathCamera) {
        this.drawPathCamera = drawPathCamera;
    }

    public void setMIsDrawPathTrafficLight(boolean drawPathTrafficLight) {
        this.drawPathTrafficLight = drawPathTrafficLight;
    }

    public void setMIsDrawArrow(boolean drawArrow) {
        this.drawArrow = drawArrow;
    }

    public void setMIsVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMIsTrafficEventOpen(boolean trafficEventOpen) {
        this.trafficEventOpen = trafficEventOpen;
    }

    public void setMIsHighLightRoadName(boolean highLightRoadName) {
        this.highLightRoadName = highLightRoadName;
    }
}
