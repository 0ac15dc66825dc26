// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map;

import com.autonavi.gbl.common.model.Coord2DDouble;
import com.autonavi.gbl.map.observer.IGMapEventObserver;

/**
 * The fly line: a line from the car whose end the user drags across the map.
 */
public class OperatorFlyline {
    private final MapView mMapView;
    private IGMapEventObserver mObserver;
    private boolean mDraw;
    private Coord2DDouble mEndPoint;

    OperatorFlyline(MapView mapView) {
        mMapView = mapView;
    }

    public void setMapEventObserver(IGMapEventObserver observer) {
        mObserver = observer;
    }

    public void setDrawFlyLine(boolean draw, boolean drawEnd) {
        mDraw = draw;
    }

    public boolean isDrawFlyLine() {
        return mDraw;
    }

    public void clearFlyLineOnce() {
        mEndPoint = null;
    }

    public Coord2DDouble getFlyEndPoint() {
        return mEndPoint;
    }

    /**
     * The user drags the line's end to a screen point. Ignored while the line is not drawn.
     */
    public void moveFlyLineEnd(int x, int y) {
        if (!mDraw || mObserver == null) {
            return;
        }
        mObserver.onFlyLineMoveStart();
        mEndPoint = mMapView.screenToLonLat(x, y);
        mObserver.onFlyLineMoveEnd();
    }
}
