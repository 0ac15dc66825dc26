/*
 * Checks the hooks the map layer gives the engine. The first test drives a restrict-activity
 * policy through start, create, destroy and garbage-collection events. The second asks the
 * platform interface for density, route-URL parameters, a signature and an asset copy, after
 * showMap() from MapTestBase has set up the engine. The third writes guide and route files under
 * AutoConstant.RES_DIR and reads each one back by type and mode.
 */
package com.pridator.map.impl.amap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.provider.Settings;

import com.autonavi.gbl.cobase.observer.IPlatformInterface;
import com.autonavi.gbl.common.observer.ITBTResReader;
import com.autonavi.gbl.servicemanager.ServiceMgr;
import com.pridator.example.MapExample;
import com.pridator.map.impl.amap.bean.RestrictActivityPolicy;
import com.pridator.map.impl.amap.presenter.GuidePresenter;
import com.pridator.map.impl.amap.presenter.MapManager;
import com.pridator.map.impl.amap.utils.AutoConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class PlatformHooksTest extends MapTestBase {

    /**
     * An empty Activity subclass with its own canonical name, so the policy has a restricted class
     * whose instances can be created, destroyed or dropped without starting anything.
     */
    public static class SettingsActivity extends Activity {
    }

    @Test
    public void aRestrictedActivityWaitsForTheOneStartingOrAliveUntilItIsDestroyedOrCollected() throws Exception {
        RestrictActivityPolicy policy = new RestrictActivityPolicy();
        policy.addRestrictActivityInfo(SettingsActivity.class.getCanonicalName());
        policy.addRestrictActivityInfo(MapExample.ExampleActivity.class.getCanonicalName());
        policy.addRestrictActivityInfo("");

        // A class that isn't on the list starting up doesn't block restricted classes.
        policy.notifyOnStartActivity(Activity.class);
        assertTrue(policy.canStartActivity(SettingsActivity.class));
        // Once a restricted class is starting, unrestricted classes may still start, but a second
        // restricted class must wait.
        policy.notifyOnStartActivity(SettingsActivity.class);
        assertTrue(policy.canStartActivity(Activity.class));
        assertFalse(policy.canStartActivity(MapExample.ExampleActivity.class));

        SettingsActivity settings = new SettingsActivity();
        policy.notifyActivityOnCreated(settings);
        assertFalse(policy.canStartActivity(MapExample.ExampleActivity.class));
        // Destroying an unrelated instance releases nothing, and while the settings instance is
        // alive even its own class can't start again.
        policy.notifyActivityOnDestroyed(new Activity());
        assertFalse(policy.canStartActivity(SettingsActivity.class));
        policy.notifyActivityOnDestroyed(settings);
        assertTrue(policy.canStartActivity(MapExample.ExampleActivity.class));

        // The new instance is never stored, so forcing collection must lift the block. This shows
        // the policy doesn't keep the live activity reachable. The loop gives up after 50 rounds
        // of about 10 ms each.
        policy.notifyOnStartActivity(SettingsActivity.class);
        policy.notifyActivityOnCreated(new SettingsActivity());
        for (int i = 0; i < 50 && !policy.canStartActivity(SettingsActivity.class); i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertTrue(policy.canStartActivity(SettingsActivity.class));
    }

    @Test
    public void thePlatformInterfaceAnswersTheEngine() throws Exception {
        // The ANDROID_ID written to Robolectric's secure settings is what comes back as the diu
        // query parameter below.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AutoConstant.dip = "10990";
        try {
            showMap();
            IPlatformInterface platform = ServiceMgr.getServiceMgrInstance().getPlatformInterface();
            assertEquals(activity.getResources().getDisplayMetrics().density, platform.getDensity(0), 0);
            assertEquals(activity.getResources().getDisplayMetrics().densityDpi, platform.getDensityDpi(0));

            // Builds a route request to a point at 39.90, 116.40 with no via points; calRouteAOS
            // gives the request URL whose query parameters are checked.
            GuidePresenter guide = new GuidePresenter(MapManager.getInstance().getMapView(), poi(39.90, 116.40), new ArrayList<>());
            Uri url = Uri.parse(guide.calRouteAOS());
            assertEquals("a1b2c3", url.getQueryParameter("diu"));
            assertEquals("4", url.getQueryParameter("client_network_class"));
            assertEquals("android", url.getQueryParameter("os"));
            assertEquals("10990", url.getQueryParameter("dip"));
        } finally {
            // Resetting dip in finally keeps the value out of later tests even when an assertion
            // fails.
            AutoConstant.dip = "";
        }
        IPlatformInterface platform = ServiceMgr.getServiceMgrInstance().getPlatformInterface();
        // A one-slot array receives the signature: the call returns true and writes an empty
        // string. With no slot it returns false.
        String[] signs = {null};
        assertTrue(platform.getAosSign("https://route.invalid/aos", signs));
        assertEquals("", signs[0]);
        assertFalse(platform.getAosSign("https://route.invalid/aos", new String[0]));

        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "assets/logo.png");
        platform.copyAssetFile("images/android-logo-mask.png", copy.getPath());
        // The copy's byte count must equal that of the asset it was copied from.
        assertEquals(12104, copy.length());
    }

    @Test
    public void theResourceReaderReadsTheGuideAndRouteFileOfEachTypeAndMode() throws Exception {
        showMap();
        ITBTResReader reader = ServiceMgr.getServiceMgrInstance().getTBTResReader();
        // Each file is written with its own relative path as its content, so the bytes read back
        // name the file the reader chose.
        String[] files = {"guide/odd_config.bin", "guide/default_config.bin", "guide/default_config_eng.bin",
                "guide/odd_config_truck.bin", "guide/default_config_truck.bin", "guide/changeplay.bin",
                "guide/GSafeConfig.dat", "route/road_config.bin"};
        for (String name : files) {
            File file = new File(AutoConstant.RES_DIR + name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        }
        // Each triple is type, mode and an index into files. For example {5, 3, 2} reads files[2],
        // default_config_eng.bin, for type 5 with mode 3, the same file as type 2 with mode 3.
        int[][] typeModeFile = {{2, 1, 0}, {2, 2, 1}, {2, 3, 2}, {5, 1, 3}, {5, 2, 4}, {5, 3, 2}, {3, 0, 5}, {4, 7, 6}, {9, 0, 7}};
        for (int[] read : typeModeFile) {
            assertEquals(files[read[2]], new String(reader.readData(read[0], read[1]), StandardCharsets.UTF_8));
        }
        // A mode or type with no file mapped gives an empty array, not null.
        assertArrayEquals(new byte[0], reader.readData(2, 4));
        assertArrayEquals(new byte[0], reader.readData(5, 0));
        assertArrayEquals(new byte[0], reader.readData(7, 1));

        // A mapped file that is missing on disk gives null, unlike the empty array for an unmapped
        // type or mode.
        new File(AutoConstant.RES_DIR + files[7]).delete();
        assertNull(reader.readData(9, 0));
    }
}
