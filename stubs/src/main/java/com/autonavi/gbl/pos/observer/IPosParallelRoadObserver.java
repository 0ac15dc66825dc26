// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.pos.observer;

import com.autonavi.gbl.pos.model.LocParallelRoadInfo;

public interface IPosParallelRoadObserver {
    void onParallelRoadUpdate(LocParallelRoadInfo info);
}
