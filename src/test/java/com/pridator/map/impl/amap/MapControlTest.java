/*
 * Robolectric tests that calls on the UI controller and on IMogoMap change the engine MapView and
 * that reads report the change back, and that camera changes and touches reach listeners
 * registered on MogoMapListenerHandler. Both tests start from showMap() of MapTestBase.
 */
package com.pridator.map.impl.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.MotionEvent;

import com.autonavi.gbl.map.MapView;
import com.autonavi.gbl.map.model.MapStyleParam;
import com.pridator.map.IMogoMap;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.amap.presenter.MapManager;
import com.pridator.map.impl.amap.utils.BizPresenter;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.utils.WindowUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MapControlTest extends MapTestBase {
    private static final MogoLatLng SHANGHAI = new MogoLatLng(31.2304, 121.4737);

    @Test
    public void controlsChangeTheEngineMapAndReadsGiveItBack() {
        showMap();
        IMogoMap map = mapView.getMap();
        IMogoMapUIController ui = map.getUIController();
        MapView engine = MapManager.getInstance().getMapView();

        float level = ui.getZoomLevel();
        ui.changeZoom(true);
        // One step in or out moves the level by exactly 1.
        assertEquals(level + 1, ui.getZoomLevel(), 0);
        ui.changeZoom(false);
        assertEquals(level, ui.getZoomLevel(), 0);
        ui.changeZoom(15f);
        float scaleAt15 = ui.getScalePerPixel();
        map.changeZoom(16f);
        assertEquals(16f, map.getZoomLevel(), 0);
        // IMogoMap and the controller report the same scale and zoom.
        assertEquals(ui.getScalePerPixel(), map.getScalePerPixel(), 0);
        // Each zoom level halves metres per pixel, so with 2.0 at level 15, 1.0 is expected at 16,
        // within 1e-4.
        assertEquals(scaleAt15 / 2, map.getScalePerPixel(), 1e-4);

        ui.moveToCenter(SHANGHAI);
        // Moving the centre keeps the zoom.
        assertEquals(16f, ui.getZoomLevel(), 0);
        assertEquals(SHANGHAI.lat, ui.getWindowCenterLocation().lat, 1e-9);
        assertEquals(SHANGHAI.lng, ui.getWindowCenterLocation().lng, 1e-9);
        MogoLatLng northEast = ui.getCameraNorthEastPosition();
        MogoLatLng southWest = ui.getCameraSouthWestPosition();
        assertTrue(northEast.lat > SHANGHAI.lat && northEast.lng > SHANGHAI.lng);
        assertTrue(southWest.lat < SHANGHAI.lat && southWest.lng < SHANGHAI.lng);
        int width = WindowUtils.getScreenWidth(activity);
        int height = WindowUtils.getScreenHeight(activity);
        // The centre maps to the middle of the full screen size WindowUtils reports, so the map
        // view is expected to fill the display.
        assertEquals(new Point(width / 2, height / 2), ui.getLocationPointInScreen(SHANGHAI));
        ui.setPointToCenter(0.25, 0.75);
        // The ratios move the centre's screen point to a quarter of the width and three quarters
        // of the height. height * 3 / 4 multiplies first, so a 470-pixel height gives 352, where
        // 470 / 4 * 3 would give 351.
        assertEquals(new Point(width / 4, height * 3 / 4), ui.getLocationPointInScreen(SHANGHAI));

        ui.changeMapMode(EnumMapUI.CarUp_2D);
        // The expected engine map modes are CarUp_2D 1, CarUp_3D 2 and NorthUP_2D 0, with the zoom
        // unchanged.
        assertEquals(1, engine.getMapMode());
        ui.changeMapMode(EnumMapUI.CarUp_3D);
        assertEquals(2, engine.getMapMode());
        ui.changeMapMode(EnumMapUI.NorthUP_2D);
        assertEquals(0, engine.getMapMode());
        assertEquals(16f, ui.getZoomLevel(), 0);

        MapStyleParam style = engine.getOperatorStyle().getMapStyle();
        // Style mode 3 is set first so the checks below can show that the day/night choices change
        // only the time field.
        style.mode = 3;
        engine.getOperatorStyle().setMapStyle(style, false);
        ui.changeMapMode(EnumMapUI.Type_Night);
        // Night gives time 1, automatic gives Integer.MIN_VALUE and light gives 0, and mode stays
        // 3 throughout.
        assertEquals(1, engine.getOperatorStyle().getMapStyle().time);
        ui.changeMapMode(EnumMapUI.Type_AUTO_LIGHT_Night);
        assertEquals(Integer.MIN_VALUE, engine.getOperatorStyle().getMapStyle().time);
        ui.changeMapMode(EnumMapUI.Type_Light);
        assertEquals(0, engine.getOperatorStyle().getMapStyle().time);
        assertEquals(3, engine.getOperatorStyle().getMapStyle().mode);
        ui.changeMapMode(EnumMapUI.CarUp_3D);
        // A null mode changes neither the map mode nor the style time.
        ui.changeMapMode(null);
        assertEquals(2, engine.getMapMode());
        assertEquals(0, engine.getOperatorStyle().getMapStyle().time);

        map.setTrafficEnable(true);
        // Controller state 1 is 1 after enabling traffic and 0 after disabling, whichever of the
        // two entry points is used.
        assertEquals(1, engine.getControllerStatesOperator(1));
        ui.setTrafficEnabled(false);
        assertEquals(0, engine.getControllerStatesOperator(1));

        ui.showMyLocation(false);
        // showMyLocation toggles the car's visibility.
        assertFalse(BizPresenter.getInstance().getBizCarControl().isVisible());
        ui.showMyLocation(true);
        assertTrue(BizPresenter.getInstance().getBizCarControl().isVisible());

        engine.showPreview();
        // recoverLockMode takes the engine out of the preview it entered.
        ui.recoverLockMode();
        assertFalse(engine.isPreview());
    }

    @Test
    public void listenersHearCameraChangesAndTouches() {
        showMap();
        IMogoMapUIController ui = mapView.getMap().getUIController();
        List<String> heard = new ArrayList<>();
        IMogoMapListener listener = new IMogoMapListener() {
            @Override
            public void onMapChanged(MogoLatLng center, float zoom, float tilt, float bearing) {
                heard.add("changed " + center.lat + "," + center.lng + " at " + zoom);
            }

            @Override
            public void onTouch(MotionEvent event) {
                heard.add("touch " + event.getAction() + " at " + event.getX() + "," + event.getY());
            }
        };
        MogoMapListenerHandler.getInstance().addListener(listener);
        // Removing the listener in finally keeps it off the shared handler for later tests, even
        // if a call throws.
        try {
            ui.changeZoom(14f);
            ui.moveToCenter(SHANGHAI);
            ui.changeZoom(true);
            // Touches go to the map view's first child, and listeners get each event's action and
            // position.
            mapView.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 60, 0));
            mapView.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 90, 60, 0));
        } finally {
            MogoMapListenerHandler.getInstance().removeListener(listener);
        }

        List<String> expected = new ArrayList<>();
        expected.add("changed " + SHANGHAI.lat + "," + SHANGHAI.lng + " at 14.0");
        expected.add("changed " + SHANGHAI.lat + "," + SHANGHAI.lng + " at 15.0");
        expected.add("touch " + MotionEvent.ACTION_DOWN + " at 40.0,60.0");
        expected.add("touch " + MotionEvent.ACTION_MOVE + " at 90.0,60.0");
        // Skipping the first entry, whose centre predates moveToCenter, the list shows exactly one
        // change per camera call and no extra entries.
        assertEquals(expected, heard.subList(1, heard.size()));
        // The first change is checked only for its zoom, 14.
        assertTrue(heard.get(0).startsWith("changed ") && heard.get(0).endsWith(" at 14.0"));
    }
}
