/*
 * Checks what showing the map sets up: a successfully initialised navigation manager, the module's
 * platform interface and resource reader registered with the engine's service manager, a single
 * MapSurfaceView as the map view's only child, an AMapWrapper as its map, and exactly one
 * onMapLoaded call to a listener registered beforehand.
 */
package com.pridator.map.impl.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.autonavi.gbl.map.adapter.MapSurfaceView;
import com.autonavi.gbl.servicemanager.ServiceMgr;
import com.pridator.map.impl.amap.common.RestPlatformInterface;
import com.pridator.map.impl.amap.common.TBTResReaderImpl;
import com.pridator.map.impl.amap.presenter.NaviManager;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.listener.MogoMapListenerHandler;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class MapViewStartTest extends MapTestBase {

    @Test
    public void showingTheMapStartsTheEngineAndTellsListenersItLoaded() {
        // Counts calls rather than setting a flag, so a second load notification would fail the
        // test.
        AtomicInteger loaded = new AtomicInteger();
        IMogoMapListener listener = new IMogoMapListener() {
            @Override
            public void onMapLoaded() {
                loaded.incrementAndGet();
            }
        };
        // Registered before showMap so the load notification is not missed; the handler is a
        // singleton, so the finally block removes the listener for later tests.
        MogoMapListenerHandler.getInstance().addListener(listener);
        try {
            showMap();
            // The load notification can be posted to the main looper, so the queue is drained
            // before the count is checked.
            idle();

            assertTrue(NaviManager.getInstance().isInitSuccess());
            assertTrue(ServiceMgr.getServiceMgrInstance().getPlatformInterface() instanceof RestPlatformInterface);
            assertTrue(ServiceMgr.getServiceMgrInstance().getTBTResReader() instanceof TBTResReaderImpl);
            assertEquals(1, mapView.getChildCount());
            assertTrue(mapView.getChildAt(0) instanceof MapSurfaceView);
            assertTrue(mapView.getMap() instanceof AMapWrapper);
            assertEquals(1, loaded.get());
        } finally {
            MogoMapListenerHandler.getInstance().removeListener(listener);
        }
    }
}
