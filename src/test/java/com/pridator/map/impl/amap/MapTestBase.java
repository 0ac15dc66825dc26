/*
 * Base class for the Robolectric tests of the map module. Before each test it resets the location
 * singletons, and after each test it releases the navigation client and shuts the navigation
 * manager down, so no state leaks into the next test. Subclasses call showMap to build the example
 * activity and read its map view. They then drive the paused main looper with idle, or with fix,
 * which first advances the clock three seconds and then feeds a simulated fix. poi and location
 * build inputs at a given latitude and longitude.
 */
package com.pridator.map.impl.amap;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.autonavi.gbl.common.path.drive.model.POIInfo;
import com.pridator.example.MapExample;
import com.pridator.map.impl.amap.navi.NaviClient;
import com.pridator.map.impl.amap.presenter.NaviManager;
import com.pridator.map.impl.amap.utils.LocationInstrument;
import com.pridator.map.impl.amap.utils.LocationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Shows the map as the host of the example does. Robolectric runs every test in one process with a new
 * application, so the module's singletons are put back as a new process would have them, or pointed at this
 * application's location manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MapExample.ExampleApplication.class)
public abstract class MapTestBase {
    /**
     * Stays null until showMap runs, which is why endProcess checks it before asking NaviClient
     * for its instance.
     */
    protected MapExample.ExampleActivity activity;
    protected AMapBaseMapView mapView;

    @Before
    public void newProcess() throws Exception {
        // Clears the static instance, as a fresh process would have it, so the location utilities
        // built for an earlier test's application are not reused.
        Field locationUtils = LocationUtils.class.getDeclaredField("uniqueInstance");
        locationUtils.setAccessible(true);
        locationUtils.set(null, null);
        // The LocationInstrument instance is kept, but its manager is swapped for this
        // application's LocationManager, so fixes simulated through shadowOf(manager()) reach it.
        Field manager = LocationInstrument.class.getDeclaredField("mLocationManager");
        manager.setAccessible(true);
        manager.set(LocationInstrument.getInstance(), manager());
    }

    @After
    public void endProcess() {
        // The client is released only when a test built the activity; NaviManager is shut down in
        // every case, because some tests start it without showing the map.
        if (activity != null) {
            NaviClient.getInstance(activity).release();
        }
        NaviManager.getInstance().uninit();
    }

    protected void showMap() {
        // setup drives the activity through its creation and resume steps, so the map view is
        // attached and laid out before a test reads it.
        activity = Robolectric.buildActivity(MapExample.ExampleActivity.class).setup().get();
        mapView = activity.mapView;
    }

    /**
     * Only realPos is filled in; every other field keeps what a new POIInfo holds.
     */
    protected static POIInfo poi(double lat, double lng) {
        POIInfo poi = new POIInfo();
        poi.realPos.lat = lat;
        poi.realPos.lon = lng;
        return poi;
    }

    protected static void idle() {
        // Runs every main-looper task that is due now; callbacks the code posts to the main thread
        // are seen only after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static LocationManager manager() {
        return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    protected static Location location(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Stamps the fix with both clocks; under Robolectric, SystemClock moves only as the looper
        // is idled, so a fix made after fix's three-second wait is three seconds newer.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** Feeds a fix from the provider after the clients' minimum intervals have passed. */
    protected static void fix(String provider, double lat, double lng) {
        // Advancing the looper clock by three seconds first lets each new fix clear a client's
        // minimum update interval instead of being dropped as too frequent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(manager()).simulateLocation(location(provider, lat, lng));
        idle();
    }
}
