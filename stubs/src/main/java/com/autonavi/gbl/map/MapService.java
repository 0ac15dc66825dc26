// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map;

import com.autonavi.gbl.map.model.DeviceAttribute;
import com.autonavi.gbl.map.model.InitMapParam;
import com.autonavi.gbl.map.model.MapViewParam;
import com.autonavi.gbl.map.observer.IBLMapViewProxy;
import com.autonavi.gbl.map.observer.IDeviceObserver;
import com.autonavi.gbl.servicemanager.IService;

public class MapService implements IService {
    private InitMapParam mInitParam;

    public int initMap(InitMapParam param) {
        mInitParam = param;
        return 0;
    }

    public InitMapParam getInitMapParam() {
        return mInitParam;
    }

    /**
     * The device's observers are those added with MapDevice.addDeviceObserver; the observer given
     * here is the device's owner.
     */
    public MapDevice createDevice(int deviceId, DeviceAttribute attribute, IDeviceObserver owner) {
        return new MapDevice(deviceId, attribute);
    }

    public MapView createMapView(MapViewParam param, IBLMapViewProxy proxy, Object extra1, Object extra2, Object extra3) {
        return new MapView(param, proxy);
    }
}
