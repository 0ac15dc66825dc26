// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.observer;

public interface IDeviceObserver {
    void onDeviceCreated(int deviceId);

    void onDeviceDestroyed(int deviceId);

    void onSurfaceCreated(int deviceId, int width, int height, int status);

    void onSurfaceDestroyed(int deviceId, int width, int height, int status);

    void onSurfaceChanged(int deviceId, int width, int height, int status);

    void onDeviceRender(int deviceId, int action);

    void onEGLDoRender(int deviceId);
}
