/*
 * Covers route planning through NaviClient and GuidePresenter. A plan starts at the fixed
 * AutoConstant.nanzhan point when no GPS fix has been fed, or at the latest fix otherwise, and
 * runs through any vias to the end. The first path is drawn through the business route control and
 * handed to the guide service. The tests also cover the AOS request URL, starting and stopping
 * guidance, a plan after a stop, a destination taken from the fly line, and rerouting during
 * guidance.
 */
package com.pridator.map.impl.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.location.LocationManager;

import com.autonavi.gbl.common.model.Coord3DDouble;
import com.autonavi.gbl.common.path.drive.model.POIInfo;
import com.autonavi.gbl.common.path.option.RouteOption;
import com.autonavi.gbl.common.path.result.VariantPathWrap;
import com.autonavi.gbl.guide.GuideService;
import com.autonavi.gbl.guide.observer.INaviObserver;
import com.autonavi.gbl.route.RouteService;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.amap.navi.NaviClient;
import com.pridator.map.impl.amap.presenter.GuidePresenter;
import com.pridator.map.impl.amap.presenter.MapManager;
import com.pridator.map.impl.amap.presenter.NaviManager;
import com.pridator.map.impl.amap.utils.AutoConstant;
import com.pridator.map.impl.amap.utils.BizPresenter;
import com.pridator.map.navi.IMogoNaviListener;
import com.pridator.map.navi.MogoNaviConfig;
import com.pridator.map.navi.MogoNaviListenerHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NaviClientTest extends MapTestBase {
    private static final MogoLatLng END = new MogoLatLng(39.90, 116.40);
    private static final MogoLatLng VIA = new MogoLatLng(39.88, 116.39);

    /**
     * Points of the first drawn path, or an empty list when nothing is drawn, as after a stop.
     */
    private static List<Coord3DDouble> drawnPoints() {
        ArrayList<VariantPathWrap> paths = BizPresenter.getInstance().getBizRouteControl().getPaths();
        // Only the first path is read, which is the one the guide service is expected to get.
        return paths.isEmpty() ? Collections.emptyList() : paths.get(0).getPoints();
    }

    private static void assertPoint(double lat, double lng, Coord3DDouble point) {
        // The 1e-5 tolerance absorbs small coordinate errors from the engine.
        assertEquals(lat, point.lat, 1e-5);
        assertEquals(lng, point.lon, 1e-5);
    }

    @Test
    public void naviToPlansThroughTheViasAndHandsTheResultOn() {
        showMap();
        NaviClient client = NaviClient.getInstance(activity);
        List<String> heard = new ArrayList<>();
        IMogoNaviListener listener = () -> heard.add("calculated");
        MogoNaviListenerHandler.getInstance().addListener(listener);
        try {
            // The listener should hear exactly one calculated event for this plan.
            client.naviTo(END, Arrays.asList(VIA));
            idle();
        } finally {
            MogoNaviListenerHandler.getInstance().removeListener(listener);
        }

        assertEquals(Arrays.asList("calculated"), heard);
        assertEquals(1, client.getCalculatedStrategies().size());
        // The plan with a via reports one traffic light; the plan without vias below reports zero.
        assertEquals(1, client.getCalculatedStrategies().get(0).getTrafficLights());
        List<Coord3DDouble> points = drawnPoints();
        assertEquals(3, points.size());
        // nanzhan holds longitude at index 0 and latitude at index 1, and it is the start because
        // no fix has been fed in this test.
        assertPoint(AutoConstant.nanzhan[1], AutoConstant.nanzhan[0], points.get(0));
        assertPoint(VIA.lat, VIA.lng, points.get(1));
        assertPoint(END.lat, END.lng, points.get(2));
        GuideService guide = NaviManager.getInstance().getGuideService();
        // The guide service receives the very path object that was drawn, not a copy.
        assertSame(BizPresenter.getInstance().getBizRouteControl().getPaths().get(0), guide.getNaviPath().getVecPaths().get(0));

        MogoNaviConfig config = new MogoNaviConfig();
        // This overload takes a config, which the client keeps as the same object; with no vias
        // the route has 2 points.
        client.naviTo(new MogoLatLng(39.95, 116.45), config);
        idle();
        assertSame(config, client.getNaviConfig());
        assertEquals(0, client.getCalculatedStrategies().get(0).getTrafficLights());
        assertEquals(2, drawnPoints().size());
        // reCalculateRoute(null) installs a new config rather than keeping the old one or leaving
        // it null.
        client.reCalculateRoute(null);
        assertNotNull(client.getNaviConfig());
        assertNotSame(config, client.getNaviConfig());
    }

    @Test
    public void calRouteAOSReturnsTheRequestUrlAndAsksForSeveralRoutesOnlyNearbyWithoutVias() {
        showMap();
        POIInfo end = poi(39.90, 116.40);
        ArrayList<POIInfo> vias = new ArrayList<>();
        // The presenter keeps the given end and via list, and calRouteAOS reads them on each call,
        // so later changes to them show up in the URL.
        GuidePresenter guide = new GuidePresenter(MapManager.getInstance().getMapView(), end, vias);

        // The URL is percent-encoded, so it is decoded before the plain-text parameters are
        // searched for.
        String near = URLDecoder.decode(guide.calRouteAOS(), StandardCharsets.UTF_8);
        assertTrue(near, near.contains("fromX=" + AutoConstant.nanzhan[0] + "&fromY=" + AutoConstant.nanzhan[1]));
        assertTrue(near, near.contains("toX=116.4&toY=39.9"));
        // An end near the start with no vias asks for several routes with flag=8388608 and
        // contentoption=16384.
        assertTrue(near, near.contains("policy2=1&flag=8388608&contentoption=16384"));

        vias.add(poi(39.88, 116.39));
        vias.add(poi(39.89, 116.395));
        String withVias = URLDecoder.decode(guide.calRouteAOS(), StandardCharsets.UTF_8);
        // Vias are written as lon,lat pairs joined by "|" in list order, and the flags drop to 0.
        assertTrue(withVias, withVias.contains("viapoints=116.39,39.88|116.395,39.89&flag=0&contentoption=0"));

        vias.clear();
        // Moving the end to longitude 117.5, about 1.1 degrees east, also drops the flags to 0
        // even without vias.
        end.realPos.lon = 117.5;
        String far = URLDecoder.decode(guide.calRouteAOS(), StandardCharsets.UTF_8);
        assertTrue(far, far.contains("toX=117.5&toY=39.9&flag=0&contentoption=0"));

        vias.add(poi(39.88, 116.39));
        // While navigating, a via list is still sent after the destination.
        guide.setNaving(true);
        String naving = URLDecoder.decode(guide.calRouteAOS(), StandardCharsets.UTF_8);
        assertTrue(naving, naving.contains("toX=117.5&toY=39.9&viapoints=116.39,39.88"));
        guide.setNaving(false);
        // With navigating off and a via present, the call returns an empty string and empties the
        // shared via list.
        assertEquals("", guide.calRouteAOS());
        assertTrue(vias.isEmpty());
    }

    @Test
    public void guidanceStartsOnceStopsAndANewPlanFollowsAStop() {
        showMap();
        NaviClient client = NaviClient.getInstance(activity);
        List<Integer> stops = new ArrayList<>();
        // Records the navigation type of each stop, so the two stops below can be told apart.
        NaviManager.getInstance().registerNaviObserver(new INaviObserver() {
            @Override
            public void onNaviStop(int naviType) {
                stops.add(naviType);
            }
        });
        GuideService guide = NaviManager.getInstance().getGuideService();

        client.naviTo(END);
        idle();
        // false starts simulated guidance, so isRealNavi is false; its stop below records type 1.
        client.startNavi(false);
        assertTrue(client.isNaviing());
        assertFalse(client.isRealNavi());
        client.stopNavi();
        idle();
        assertFalse(client.isNaviing());
        // Stopping also removes the drawn route.
        assertTrue(drawnPoints().isEmpty());
        assertEquals(Arrays.asList(1), stops);

        // A new plan after a stop is drawn again, 2 points ending at VIA.
        client.naviTo(VIA);
        idle();
        assertEquals(2, drawnPoints().size());
        assertPoint(VIA.lat, VIA.lng, drawnPoints().get(1));
        // After real guidance starts, a second startNavi(false) leaves guidance running, and the
        // stop records type 0, not 1, so it did not switch to simulated guidance.
        client.startNavi(true);
        assertTrue(client.isRealNavi());
        client.startNavi(false);
        assertTrue(client.isNaviing());
        client.stopNavi();
        idle();
        assertEquals(Arrays.asList(1, 0), stops);
        assertFalse(guide.isGuiding());
        // The stop shows the fixed text checked here as its latest toast.
        assertEquals("停止导航成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFlyLineEndBecomesTheDestinationOfAnOnBoardRequest() {
        showMap();
        NaviClient client = NaviClient.getInstance(activity);
        // An empty POIInfo that the fly line fills in.
        POIInfo end = new POIInfo();
        GuidePresenter guide = new GuidePresenter(MapManager.getInstance().getMapView(), end, new ArrayList<>());
        MogoLatLng dropped = new MogoLatLng(39.93, 116.42);
        Point point = mapView.getMap().getUIController().getLocationPointInScreen(dropped);

        // Dragging the fly line end to the dropped point's screen position writes that point's
        // latitude and longitude into the presenter's end; 1e-3 allows for pixel rounding.
        MapManager.getInstance().getMapView().getOperatorFlyline().moveFlyLineEnd(point.x, point.y);
        assertEquals(dropped.lat, end.realPos.lat, 1e-3);
        assertEquals(dropped.lng, end.realPos.lon, 1e-3);

        // An on-board plan to the fly-line end sets route control 17 to "1" and guide control 36
        // to "0", and draws a 2-point route from nanzhan.
        guide.calRouteTbt();
        idle();
        RouteService route = NaviManager.getInstance().getRouteService();
        assertEquals("1", route.getControl(17));
        assertEquals("0", NaviManager.getInstance().getGuideService().getControl(36));
        assertEquals(0, client.getCalculatedStrategies().get(0).getTrafficLights());
        assertPoint(AutoConstant.nanzhan[1], AutoConstant.nanzhan[0], drawnPoints().get(0));
        assertPoint(end.realPos.lat, end.realPos.lon, drawnPoints().get(1));
    }

    @Test
    public void aRerouteWhileGuidingPlansFromTheCarThroughTheViasToTheEnd() {
        showMap();
        NaviClient client = NaviClient.getInstance(activity);
        // Three fixes three seconds apart, at latitudes 39.81, 39.82 and 39.83.
        for (int i = 1; i <= 3; i++) {
            fix(LocationManager.GPS_PROVIDER, 39.80 + i * 0.01, 116.30);
        }
        client.naviTo(END, Arrays.asList(VIA));
        idle();
        // The plan starts at the latest fix, 39.83, not at nanzhan.
        assertPoint(39.83, 116.30, drawnPoints().get(0));
        assertEquals(1, client.getCalculatedStrategies().get(0).getTrafficLights());
        client.startNavi(true);
        // A later fix at 39.85, 116.31 arrives after guidance starts, yet the reroute below still
        // begins at 39.83.
        fix(LocationManager.GPS_PROVIDER, 39.85, 116.31);

        // Called as the engine would call it, with an empty option; the new plan still runs from
        // the car through VIA to END, 3 points in all.
        NaviManager.getInstance().onReroute(RouteOption.create());
        idle();

        assertEquals(3, drawnPoints().size());
        assertPoint(39.83, 116.30, drawnPoints().get(0));
        assertPoint(VIA.lat, VIA.lng, drawnPoints().get(1));
        assertPoint(END.lat, END.lng, drawnPoints().get(2));
    }
}
