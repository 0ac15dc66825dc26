// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.route.observer;

import com.autonavi.gbl.common.path.result.PathResult;
import com.autonavi.gbl.route.model.PathResultData;

public interface IRouteResultObserver {
    void onNewRoute(PathResultData pathResultData, PathResult pathResult, Object ext);

    void onNewRouteError(PathResultData pathResultData, Object ext);
}
