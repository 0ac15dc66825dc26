package com.pridator.example;

import android.app.Activity;
import android.compat.Compatibility;
import android.location.LocationManager;
import android.os.Bundle;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.map.IMogoMap;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.amap.AMapBaseMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The host's part: the program's application and a screen that shows the map, then a few calls
 * through getMap(), with what came back printed. Run it with: mvn -q test -Dtest=MapExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MapExample.ExampleApplication.class)
public class MapExample {

    /**
     * Robolectric blocks GpsStatus whatever the target SDK, so the host turns that change off
     * before location is used.
     */
    public static class ExampleApplication extends AbsMogoApplication {
        @Override
        public void onCreate() {
            super.onCreate();
            Compatibility.setOverrides(new Compatibility.ChangeConfig(Collections.emptySet(),
                    Collections.singleton(LocationManager.BLOCK_GPS_STATUS_USAGE)));
        }
    }

    public static class ExampleActivity extends Activity {
        public AMapBaseMapView mapView;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mapView = new AMapBaseMapView(this);
            setContentView(mapView);
        }
    }

    @Test
    public void run() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        IMogoMap map = activity.mapView.getMap();
        System.out.println("zoom level before: " + map.getZoomLevel());
        map.getUIController().changeZoom(true);
        System.out.println("zoom level after zooming in: " + map.getZoomLevel());
        map.getUIController().moveToCenter(new MogoLatLng(31.2304, 121.4737));
        System.out.println("centre after moving: " + map.getUIController().getWindowCenterLocation());
        System.out.println("metres per pixel: " + map.getScalePerPixel());
    }
}
