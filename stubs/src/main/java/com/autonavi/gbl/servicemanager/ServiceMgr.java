// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.servicemanager;

import com.autonavi.gbl.cobase.observer.IPlatformInterface;
import com.autonavi.gbl.common.observer.ITBTResReader;
import com.autonavi.gbl.guide.GuideService;
import com.autonavi.gbl.map.MapService;
import com.autonavi.gbl.pos.PosService;
import com.autonavi.gbl.pos.replay.PosReplayService;
import com.autonavi.gbl.route.RouteService;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one service per id (0 map, 9 pos, 10 pos replay, 12 guide, 13 route) until it is
 * removed, and holds the host hooks that the program registers.
 */
public class ServiceMgr {
    private static final ServiceMgr sInstance = new ServiceMgr();
    private final Map<Integer, IService> mServices = new HashMap<>();
    private IPlatformInterface mPlatformInterface;
    private ITBTResReader mTBTResReader;

    public static ServiceMgr getServiceMgrInstance() {
        return sInstance;
    }

    public synchronized IService getBLService(int id) {
        IService service = mServices.get(id);
        if (service == null) {
            service = createService(id);
            if (service != null) {
                mServices.put(id, service);
            }
        }
        return service;
    }

    private static IService createService(int id) {
        switch (id) {
            case 0:
                return new MapService();
            case 9:
                return new PosService();
            case 10:
                return new PosReplayService();
            case 12:
                return new GuideService();
            case 13:
                return new RouteService();
            default:
                return null;
        }
    }

    public synchronized void removeBLService(int id) {
        mServices.remove(id);
    }

    public int bindPos2Guide(PosService pos, GuideService guide) {
        return pos != null && guide != null ? 0 : -1;
    }

    public void setPlatformInterface(IPlatformInterface platformInterface) {
        mPlatformInterface = platformInterface;
    }

    public IPlatformInterface getPlatformInterface() {
        return mPlatformInterface;
    }

    public void setTBTResReader(ITBTResReader reader) {
        mTBTResReader = reader;
    }

    public ITBTResReader getTBTResReader() {
        return mTBTResReader;
    }
}
