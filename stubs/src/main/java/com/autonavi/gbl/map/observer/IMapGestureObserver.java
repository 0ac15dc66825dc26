// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.observer;

public interface IMapGestureObserver {
    void onMoveBegin(long engineId, long x, long y);

    void onMoveEnd(long engineId, long x, long y);

    void onMove(long engineId, long x, long y);

    void onLongPress(long engineId, long x, long y);

    boolean onDoublePress(long engineId, long x, long y);

    boolean onSinglePress(long engineId, long x, long y, boolean status);

    void onSliding(long engineId, float x, float y);
}
