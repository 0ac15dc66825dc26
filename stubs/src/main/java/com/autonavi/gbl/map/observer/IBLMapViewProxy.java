// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.observer;

import com.autonavi.gbl.map.model.MapResourceParam;

public interface IBLMapViewProxy {
    void reloadMapResource(long engineId, byte[] path, int pathLen);

    void requireMapRender(long engineId, int motionFrame, int deltaTime);

    byte[] requireMapResource(long engineId, MapResourceParam param);

    void onMapLogReporter(long engineId, int messageLevel, int messageCode, String message);

    void onSendBehaviorLog(long engineId, String key, String value, String className);
}
