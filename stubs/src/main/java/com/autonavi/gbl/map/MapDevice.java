// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map;

import com.autonavi.gbl.map.model.DeviceAttribute;
import com.autonavi.gbl.map.observer.IDeviceObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The drawing device behind a map surface.
 */
public class MapDevice {
    private final int mDeviceId;
    private final DeviceAttribute mAttribute;
    private final List<IDeviceObserver> mObservers = new CopyOnWriteArrayList<>();
    private int mTickCount;

    public MapDevice(int deviceId, DeviceAttribute attribute) {
        mDeviceId = deviceId;
        mAttribute = attribute;
    }

    public void addDeviceObserver(IDeviceObserver observer) {
        mObservers.add(observer);
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void resetTickCount(int tickCount) {
        mTickCount = tickCount;
    }

    public int getTickCount() {
        return mTickCount;
    }

    /**
     * Called by the map surface once it is on a window.
     */
    public void onSurfaceCreated(int width, int height) {
        for (IDeviceObserver observer : mObservers) {
            observer.onSurfaceCreated(mDeviceId, width, height, 0);
        }
    }
}
