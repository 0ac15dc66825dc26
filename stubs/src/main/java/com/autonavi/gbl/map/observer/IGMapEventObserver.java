// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.observer;

public interface IGMapEventObserver {
    void onTouchCauseCruiseFreeView();

    void onClickFlyLineEnd(boolean b);

    boolean onFlyLineMoveStart();

    boolean onFlyLineMoveEnd();
}
