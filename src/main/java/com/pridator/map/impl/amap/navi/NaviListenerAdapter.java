package com.pridator.map.impl.amap.navi;

import com.autonavi.gbl.common.path.result.PathResult;
import com.autonavi.gbl.guide.observer.INaviObserver;
import com.autonavi.gbl.route.model.PathResultData;
import com.autonavi.gbl.route.observer.IRouteResultObserver;

/**
 * Empty default callbacks, so subclasses override only the route and guidance events they need.
 */
public class NaviListenerAdapter implements IRouteResultObserver, INaviObserver {

    private static final String TAG = NaviListenerAdapter.class.getSimpleName();

    public void onNewRouteError(PathResultData pathResultData, Object extra) {

    }

    @Override
    public void onNewRoute(PathResultData pathResultData, PathResult pathResult, Object extra) {

    }
}
