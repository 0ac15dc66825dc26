/*
 * Robolectric tests of how locations flow through the map implementation: a location client's
 * listener fan-out and lifecycle, which providers' fixes reach the position engine, and how a
 * route start follows fixes before and during guidance. Fixes are fed through MapTestBase helpers,
 * and the stop flag set on the shared LocationInstrument is reset in finally.
 */
package com.pridator.map.impl.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.autonavi.gbl.map.layer.model.PathMatchInfo;
import com.autonavi.gbl.pos.model.LocInfo;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.amap.location.ALocationClient;
import com.pridator.map.impl.amap.navi.NaviClient;
import com.pridator.map.impl.amap.presenter.GuidePresenter;
import com.pridator.map.impl.amap.presenter.MapManager;
import com.pridator.map.impl.amap.presenter.NaviManager;
import com.pridator.map.impl.amap.utils.AutoConstant;
import com.pridator.map.impl.amap.utils.BizPresenter;
import com.pridator.map.impl.amap.utils.LocationInstrument;
import com.pridator.map.impl.amap.utils.LocationUtils;
import com.pridator.map.location.IMogoLocationClient;
import com.pridator.map.location.IMogoLocationListener;
import com.pridator.map.location.MogoLocation;
import com.pridator.map.uicontroller.IMogoMapUIController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class LocationTest extends MapTestBase {

    @Test
    public void theClientGivesEachListenerItsOwnGcj02CopyUntilStoppedOrDestroyed() {
        IMogoLocationClient client = new ALocationClient(RuntimeEnvironment.getApplication());
        List<MogoLocation> first = new ArrayList<>();
        List<MogoLocation> second = new ArrayList<>();
        // Kept in a variable so the same instance can be removed later; the first listener is an
        // unnamed method reference.
        IMogoLocationListener secondListener = second::add;
        client.addLocationListener(first::add);
        client.addLocationListener(secondListener);
        client.start();

        fix(LocationManager.GPS_PROVIDER, 39.908823, 116.397470);
        assertEquals(1, first.size());
        // The GPS fix comes back shifted to about 39.910226, 116.403714, within 1e-5, rather than
        // as given.
        assertEquals(39.910226, first.get(0).getLatitude(), 1e-5);
        assertEquals(116.403714, first.get(0).getLongitude(), 1e-5);
        // Each listener gets a separate object, so one listener editing its copy cannot affect the
        // other.
        assertNotSame(first.get(0), second.get(0));
        assertEquals(first.get(0).getLongitude(), client.getLastKnowLocation().getLongitude(), 0);

        // The zero-latitude fix is dropped, since only one of these two reaches the listener, and
        // the second point arrives unshifted.
        fix(LocationManager.GPS_PROVIDER, 0, 116.4);
        fix(LocationManager.GPS_PROVIDER, 48.8566, 2.3522);
        assertEquals(2, first.size());
        assertEquals(48.8566, client.getLastKnowLocation().getLatitude(), 0);
        assertEquals(2.3522, client.getLastKnowLocation().getLongitude(), 0);

        // After removal only the first listener grows, and after stop neither does, while the last
        // delivered location stays cached.
        client.removeLocationListener(secondListener);
        fix(LocationManager.GPS_PROVIDER, 51.5074, -0.1278);
        assertEquals(3, first.size());
        assertEquals(2, second.size());
        client.stop();
        fix(LocationManager.GPS_PROVIDER, 39.95, 116.45);
        assertEquals(3, first.size());
        assertEquals(51.5074, client.getLastKnowLocation().getLatitude(), 0);

        // destroy after a restart clears the cache; the fix after it is not delivered, and start()
        // afterwards still leaves getLastKnowLocation null.
        client.start(0);
        client.destroy();
        fix(LocationManager.GPS_PROVIDER, 39.95, 116.45);
        client.start();
        assertEquals(3, first.size());
        assertNull(client.getLastKnowLocation());
    }

    @Test
    public void gpsAndNetworkFixesReachThePositionEngineOthersGoNowhere() {
        showMap();
        List<LocInfo> heard = new ArrayList<>();
        NaviManager.getInstance().registerIPosLocInfoObserver(heard::add);
        LocationUtils.getInstance().stopLocation();
        LocationInstrument instrument = LocationInstrument.getInstance();

        fix(LocationManager.GPS_PROVIDER, 39.91, 116.40);
        assertEquals(1, heard.size());
        // Unlike the client test above, this path keeps the raw coordinates.
        assertEquals(39.91, heard.get(0).pos.lat, 0);
        assertEquals(116.40, heard.get(0).pos.lon, 0);
        // sourType is 0 after the GPS fix and 1 after the network fix below, read from the
        // engine's sign info.
        assertEquals(0, NaviManager.getInstance().getPosService().getSignInfo().gnss.sourType);

        instrument.onLocationChanged(location(LocationManager.NETWORK_PROVIDER, 39.92, 116.41));
        // The network fix is counted only after idle(), while the GPS fix above is counted at
        // once.
        idle();
        assertEquals(2, heard.size());
        assertEquals(1, NaviManager.getInstance().getPosService().getSignInfo().gnss.sourType);

        // A passive fix, a null location, a GPS fix at 0,0 and a fix while stopped all leave the
        // count at two.
        instrument.onLocationChanged(location(LocationManager.PASSIVE_PROVIDER, 39.93, 116.42));
        instrument.onLocationChanged((Location) null);
        fix(LocationManager.GPS_PROVIDER, 0, 0);
        instrument.setStopLocation(true);
        try {
            fix(LocationManager.GPS_PROVIDER, 39.94, 116.43);
        } finally {
            instrument.setStopLocation(false);
        }
        assertEquals(2, heard.size());
    }

    @Test
    public void theGuideStartFollowsTheFirstFixesTheThirdPlacesTheCarLaterOnesOnlyWhenAsked() {
        shadowOf(manager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        showMap();
        NaviClient client = NaviClient.getInstance(activity);
        GuidePresenter guide = new GuidePresenter(MapManager.getInstance().getMapView(), poi(39.90, 116.40), new ArrayList<>());
        guide.initLoc();
        guide.updateLocation(true);
        idle();
        // With no fix yet, updateLocation shows the checked toast and the start falls back to
        // AutoConstant.nanzhan, whose index 1 is passed as latitude and index 0 as longitude.
        assertEquals("未获取到位置信息", ShadowToast.getTextOfLatestToast());
        assertStart(guide, AutoConstant.nanzhan[1], AutoConstant.nanzhan[0]);

        // The first two network fixes move the start but do not place the car.
        fix(LocationManager.NETWORK_PROVIDER, 39.81, 116.31);
        assertStart(guide, 39.81, 116.31);
        fix(LocationManager.NETWORK_PROVIDER, 39.82, 116.32);
        assertStart(guide, 39.82, 116.32);
        assertFalse(carAt(39.82, 116.32));
        // The start and the car end on the network fix after this GPS fix, not on the GPS one, and
        // the map is centred there at zoom 16.
        fix(LocationManager.GPS_PROVIDER, 39.99, 116.99);
        fix(LocationManager.NETWORK_PROVIDER, 39.83, 116.33);
        assertStart(guide, 39.83, 116.33);
        assertTrue(carAt(39.83, 116.33));
        IMogoMapUIController ui = mapView.getMap().getUIController();
        assertEquals(16f, ui.getZoomLevel(), 0);
        MogoLatLng centre = ui.getWindowCenterLocation();
        assertEquals(39.83, centre.lat, 1e-9);
        assertEquals(116.33, centre.lng, 1e-9);

        // From here on, a fix no longer moves the start until updateLocation(true) is called
        // again.
        fix(LocationManager.NETWORK_PROVIDER, 39.84, 116.34);
        assertStart(guide, 39.83, 116.33);
        guide.updateLocation(true);
        assertStart(guide, 39.84, 116.34);

        client.naviTo(new MogoLatLng(39.90, 116.40));
        idle();
        // Once navigation has started, a network fix moves the start again.
        assertTrue(guide.startNavi(0));
        fix(LocationManager.NETWORK_PROVIDER, 39.85, 116.35);
        assertStart(guide, 39.85, 116.35);

        shadowOf(manager()).simulateLocation(location(LocationManager.NETWORK_PROVIDER, 39.86, 116.36));
        // uninit is posted to the main looper; after idle() the simulated fix has not moved the
        // start.
        new Handler(Looper.getMainLooper()).post(guide::uninit);
        idle();
        assertStart(guide, 39.85, 116.35);
    }

    private static boolean carAt(double lat, double lng) {
        List<PathMatchInfo> car = BizPresenter.getInstance().getBizCarControl().getCarPosition().vecPathMatchInfo;
        // Exact double comparison, so the car must sit on the fix's coordinates unchanged; an
        // empty match list means no car.
        return !car.isEmpty() && car.get(0).latitude == lat && car.get(0).longitude == lng;
    }

    private static void assertStart(GuidePresenter guide, double lat, double lng) {
        // Reads the start from the route request URL, where fromX is longitude and fromY latitude,
        // each matched within 1e-5.
        Uri url = Uri.parse(guide.calRouteAOS());
        assertEquals(lng, Double.parseDouble(url.getQueryParameter("fromX")), 1e-5);
        assertEquals(lat, Double.parseDouble(url.getQueryParameter("fromY")), 1e-5);
    }
}
