/*
 * Exercises NaviManager on its own, without showing the map; @Before starts the engine and the
 * base class shuts it down afterwards. Java proxies record observer calls so that every callback
 * of nine observer interfaces can be fired with generated arguments and compared with what
 * registered observers hear after the looper idles. Other tests feed a GPS fix, text messages, a
 * path weather query, replay control, on-board and online route requests, request timeouts, and an
 * uninit followed by a new init, checking the values the manager hands to the engine services and
 * observers.
 */
package com.pridator.map.impl.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import com.autonavi.gbl.common.model.Coord3DDouble;
import com.autonavi.gbl.common.path.drive.model.POIForRequest;
import com.autonavi.gbl.common.path.drive.model.POIInfo;
import com.autonavi.gbl.common.path.option.RouteOption;
import com.autonavi.gbl.common.path.result.PathResult;
import com.autonavi.gbl.common.path.result.VariantPathWrap;
import com.autonavi.gbl.guide.GuideService;
import com.autonavi.gbl.guide.model.AsyncInfo;
import com.autonavi.gbl.guide.model.CruiseFacilityInfo;
import com.autonavi.gbl.guide.model.CruiseTimeAndDist;
import com.autonavi.gbl.guide.model.SoundInfo;
import com.autonavi.gbl.guide.observer.ICruiseObserver;
import com.autonavi.gbl.guide.observer.INaviObserver;
import com.autonavi.gbl.pos.model.LocSignData;
import com.autonavi.gbl.pos.observer.IPosDrInfoObserver;
import com.autonavi.gbl.pos.observer.IPosLocInfoObserver;
import com.autonavi.gbl.pos.observer.IPosParallelRoadObserver;
import com.autonavi.gbl.pos.observer.IPosSignInfoObserver;
import com.autonavi.gbl.pos.observer.IPosSwitchParallelRoadObserver;
import com.autonavi.gbl.pos.replay.PosReplayService;
import com.autonavi.gbl.route.RouteService;
import com.autonavi.gbl.route.model.PathResultData;
import com.autonavi.gbl.route.observer.IRouteResultObserver;
import com.autonavi.gbl.route.observer.IRouteWeatherObserver;
import com.autonavi.gbl.servicemanager.ServiceMgr;
import com.pridator.map.impl.amap.bean.CommonMessageBean;
import com.pridator.map.impl.amap.messager.AutoMessenger;
import com.pridator.map.impl.amap.observer.ICommonMessageObserver;
import com.pridator.map.impl.amap.presenter.NaviManager;
import com.pridator.map.impl.amap.utils.AutoConstant;
import com.pridator.map.impl.amap.utils.LocationInstrument;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NaviManagerTest extends MapTestBase {
    /**
     * fireEveryCallback invokes each declared method of these interfaces on the manager, so the
     * manager must implement all nine.
     */
    private static final List<Class<?>> OBSERVER_KINDS = Arrays.asList(IRouteResultObserver.class,
            IRouteWeatherObserver.class, INaviObserver.class, ICruiseObserver.class, IPosLocInfoObserver.class,
            IPosParallelRoadObserver.class, IPosSwitchParallelRoadObserver.class, IPosDrInfoObserver.class,
            IPosSignInfoObserver.class);
    /** Engine callbacks that NaviManager drops or turns into common messages. */
    private static final Set<String> NOT_FORWARDED = new HashSet<>(Arrays.asList("onPassLast3DSegment",
            "onShowDriveEventTip", "onUpdateViaPass", "onShowLockScreenTip", "onDriveReport", "onCarOnRouteAgain",
            "onUpdateTRPlayView", "onShowTMCIncidentReport", "onHideTMCIncidentReport", "onUpdateIsSupportSimple3D",
            "onChangeNaviPath", "onSelectMainPathStatus", "onDeletePath", "onSuggestChangePath", "onObtainAsyncInfo",
            "onUpdateElecCameraInfo", "onUpdateCruiseInfo", "onUpdateCruiseTimeAndDist"));

    /**
     * Entries from the recorder proxies, in call order, in the same format fireEveryCallback
     * builds its expected list.
     */
    private final List<String> heard = new ArrayList<>();
    private NaviManager manager;
    /**
     * Shared by every value call in a test, so each generated number, flag and string differs from
     * the others; it starts at 40.
     */
    private int next = 40;

    @Before
    public void startEngine() {
        // Runs after the base class's newProcess, because JUnit runs superclass @Before methods
        // first, so the engine starts with the location singletons already reset.
        manager = NaviManager.getInstance();
        assertTrue(manager.init());
    }

    private <T> T recorder(Class<T> kind) {
        return kind.cast(Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[]{kind}, (proxy, method, args) -> {
            // An entry looks like INaviObserver.onNaviStop[40]: interface name, method name and
            // arguments; no-argument calls print as [].
            heard.add(kind.getSimpleName() + "." + method.getName() + Arrays.toString(args == null ? new Object[0] : args));
            return null;
        }));
    }

    /** A distinct value of the type: numbers count up, objects are built from their first constructor. */
    private Object value(Type type) throws Exception {
        // A generic type becomes a one-element ArrayList of its first type argument, such as an
        // ArrayList holding one built CruiseFacilityInfo.
        if (type instanceof ParameterizedType) {
            ArrayList<Object> list = new ArrayList<>();
            list.add(value(((ParameterizedType) type).getActualTypeArguments()[0]));
            return list;
        }
        Class<?> c = (Class<?>) type;
        // Worked order from a fresh test: an int gives 40, a following long 41L, a boolean next
        // gives 42 % 2 == 0, so true, and a String after that "text43".
        if (c == int.class || c == Integer.class) {
            return next++;
        } else if (c == long.class || c == Long.class) {
            return (long) next++;
        } else if (c == double.class || c == float.class) {
            return c == float.class ? (Object) (float) next++ : (Object) (double) next++;
        } else if (c == boolean.class) {
            return next++ % 2 == 0;
        } else if (c == String.class) {
            return "text" + next++;
        } else if (c == byte[].class) {
            return new byte[]{(byte) next++};
        } else if (c == Object.class) {
            return new Object();
        }
        // Any other class is built through its first public constructor, with each parameter
        // filled in recursively.
        Constructor<?> constructor = c.getConstructors()[0];
        Type[] params = constructor.getGenericParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            args[i] = value(params[i]);
        }
        return constructor.newInstance(args);
    }

    /** Calls every observer callback on NaviManager as the engine would; returns what observers should hear. */
    private List<String> fireEveryCallback() throws Exception {
        // The same argument objects passed to the manager are printed here, so the strings match
        // what the proxies print when the manager forwards those objects.
        List<String> expected = new ArrayList<>();
        for (Class<?> kind : OBSERVER_KINDS) {
            for (Method callback : kind.getDeclaredMethods()) {
                Type[] params = callback.getGenericParameterTypes();
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    args[i] = value(params[i]);
                }
                // Calls the interface method on the manager itself, standing in for the engine.
                callback.invoke(manager, args);
                // Callbacks in NOT_FORWARDED are still fired but are left out of what observers
                // should hear.
                if (!NOT_FORWARDED.contains(callback.getName())) {
                    expected.add(kind.getSimpleName() + "." + callback.getName() + Arrays.toString(args));
                }
            }
        }
        return expected;
    }

    @Test
    public void everyEngineCallbackReachesTheObserverOfItsKindOnceTheLooperIdles() throws Exception {
        // With no observers registered, nothing is heard even after idling, so these calls are not
        // queued up for observers registered later.
        fireEveryCallback();
        idle();
        assertTrue(heard.isEmpty());

        manager.registerRouteObserver(recorder(IRouteResultObserver.class));
        manager.registerRouteWeatherObserver(recorder(IRouteWeatherObserver.class));
        manager.registerNaviObserver(recorder(INaviObserver.class));
        manager.registerCruiseObserver(recorder(ICruiseObserver.class));
        manager.registerIPosLocInfoObserver(recorder(IPosLocInfoObserver.class));
        manager.registerIPosParallelRoadObserver(recorder(IPosParallelRoadObserver.class));
        manager.registerPosSwitchParallelRoadObserver(recorder(IPosSwitchParallelRoadObserver.class));
        manager.registerPosDrInfoObserver(recorder(IPosDrInfoObserver.class));
        manager.registerPosSignInfoObserver(recorder(IPosSignInfoObserver.class));
        List<String> expected = fireEveryCallback();
        // Right after firing nothing has arrived; delivery happens only when the main looper runs,
        // and then in firing order with the same arguments.
        assertTrue(heard.isEmpty());
        idle();
        assertEquals(expected, heard);

        heard.clear();
        // These two calls must reach no observer.
        manager.onHideNaviLaneInfo();
        manager.stopNavi();
        idle();
        assertTrue(heard.isEmpty());
    }

    @Test
    public void aGpsFixReachesTheLocationInstrumentsListenerAsSignData() {
        List<LocSignData> fixes = new ArrayList<>();
        LocationInstrument.getInstance().setOnLocationChangeListener(fixes::add);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        location.setSpeed(10);
        // The fix becomes sign data only after the looper idles, with data type 16 and the fix's
        // coordinates copied unchanged.
        LocationInstrument.getInstance().onLocationChanged(location);
        assertTrue(fixes.isEmpty());
        idle();
        assertEquals(1, fixes.size());
        assertEquals(16, fixes.get(0).dataType);
        assertEquals(116.4, fixes.get(0).gnss.stPtS.lon, 0);
        assertEquals(39.9, fixes.get(0).gnss.stPtS.lat, 0);
        // A 10 speed in the input is expected as 39 in the sign data.
        assertEquals(39f, fixes.get(0).gnss.speed, 1e-4);
    }

    @Test
    public void textMessagesReachCommonMessageObservers() {
        List<CommonMessageBean> messages = new ArrayList<>();
        ICommonMessageObserver observer = messages::add;
        AutoMessenger.getInstance().addCommonMessageObserver(observer);
        try {
            // The camera's type, distance, speed limit and position all appear in the first
            // message's text.
            CruiseFacilityInfo camera = new CruiseFacilityInfo();
            camera.type = 2;
            camera.distance = 300;
            camera.limitSpeed = 60;
            camera.pos.lon = 116.4;
            camera.pos.lat = 39.9;
            manager.onUpdateElecCameraInfo(new ArrayList<>(Arrays.asList(camera)));
            CruiseTimeAndDist drive = new CruiseTimeAndDist();
            drive.driveTime = 1200;
            drive.driveDist = 35000;
            manager.onUpdateCruiseTimeAndDist(drive);
            SoundInfo sound = new SoundInfo();
            sound.text = "前方路口右转";
            sound.soundFlag = 1;
            manager.onPlayTTS(sound);
            // A path deletion gives a message with no content, only a toast.
            manager.onDeletePath(new ArrayList<>());
            AsyncInfo request = new AsyncInfo();
            request.type = 3;
            // The returned request id appears in the fifth message's JSON content along with the
            // request type.
            long requestId = manager.obtainAsyncInfo(request);
            idle();

            // Five messages arrive in call order, each checked for its content, preview index and
            // toast.
            assertEquals(5, messages.size());
            assertMessage("自车前方电子眼信息:\n设施类型:2\n距离:300\n限速:60\n位置:lon=116.4,lat=39.9", 2, null, messages.get(0));
            assertMessage("巡航连续行驶信息:\n时间:1200\n距离:35000", 1, null, messages.get(1));
            assertMessage("onPlayTTS:\n前方路口右转", 1, "疲劳驾驶", messages.get(2));
            assertMessage(null, 0, "路过分歧点了，删除对应ID的路线", messages.get(3));
            assertMessage("{\"requestId\":" + requestId + ",\"type\":3}", 2, null, messages.get(4));
        } finally {
            AutoMessenger.getInstance().removeCommonMessageObserver(observer);
        }
    }

    private static void assertMessage(String content, int index, String toast, CommonMessageBean message) {
        assertEquals(content, message.getContent());
        assertEquals(index, message.getPreviewTvIndex());
        assertEquals(toast, message.getToastInfo());
    }

    @Test
    public void pathWeatherAnswersReachTheWeatherObserverWithTheirQueryId() {
        List<String> answers = new ArrayList<>();
        manager.registerRouteWeatherObserver((queryID, items) -> answers.add(queryID + ":" + items.size()));
        ArrayList<Coord3DDouble> points = new ArrayList<>(Arrays.asList(new Coord3DDouble(116.3, 39.8, 0),
                new Coord3DDouble(116.35, 39.85, 0), new Coord3DDouble(116.4, 39.9, 0)));

        // The returned query id comes back with the answer, together with one weather item for
        // each of the 3 path points.
        long queryId = manager.requestPathWeather(new VariantPathWrap(points));
        idle();

        assertEquals(Arrays.asList(queryId + ":3"), answers);
    }

    @Test
    public void replayControlDrivesTheReplayOfTheTestFile() {
        // The replay service comes from the service manager and must share the manager's position
        // service, with a replay speed time of 1000 and the test.loc file under SD_PATH.
        PosReplayService replay = (PosReplayService) ServiceMgr.getServiceMgrInstance().getBLService(10);
        assertSame(manager.getPosService(), replay.getPosService());
        assertEquals(1000, replay.getReplaySpeedTime());
        assertEquals(AutoConstant.SD_PATH + "test.loc", replay.getLocPath());

        int[] states = {PosReplayService.STATE_STARTED, PosReplayService.STATE_PAUSED,
                PosReplayService.STATE_RESUMED, PosReplayService.STATE_STOPPED};
        // Codes 1 to 4 move the replay to started, paused, resumed and stopped, in that order.
        for (int code = 1; code <= 4; code++) {
            manager.controlReplay(code);
            assertEquals(states[code - 1], replay.getState());
        }
    }

    private List<PathResult> routeResults() {
        List<PathResult> results = new ArrayList<>();
        // A success adds the result and an error adds null, so one list shows both outcomes in
        // arrival order.
        manager.registerRouteObserver(new IRouteResultObserver() {
            @Override
            public void onNewRoute(PathResultData data, PathResult result, Object ext) {
                results.add(result);
            }

            @Override
            public void onNewRouteError(PathResultData data, Object ext) {
                results.add(null);
            }
        });
        return results;
    }

    @Test
    public void onBoardRequestsSendTheElectricSettingsAndTheCarType() {
        List<PathResult> results = routeResults();
        RouteService route = manager.getRouteService();
        GuideService guide = manager.getGuideService();
        POIForRequest points = POIForRequest.create();
        points.addPoint(0, poi(39.86, 116.37));
        points.addPoint(1, poi(39.88, 116.39));
        points.addPoint(2, poi(39.90, 116.40));

        // A positive request id means the request was sent; with constraint 0x4001 charging is
        // enabled, the same electric config goes to both services, and the seventh argument shows
        // up as route control 3 and guide control 36.
        assertTrue(manager.requestTbtRoute(points, null, 2, 1, 0x4001, false, 3, 55f) > 0);
        assertTrue(route.getElecInfoConfig().chargingEnabled);
        assertSame(route.getElecInfoConfig(), guide.getElecInfoConfig());
        assertEquals(7, guide.getParam().type);
        assertEquals(0x4001, guide.getParam().navi.constrainCondition);
        assertEquals(2, guide.getParam().navi.requestRouteType);
        assertEquals("3", route.getControl(3));
        assertEquals("3", guide.getControl(36));
        assertEquals(String.valueOf(0x4001), guide.getControl(71));

        manager.requestTbtRoute(points, null, 2, 1, 0x0001, false, 5, 55f);
        // Constraint 0x0001 turns charging off, and a seventh argument of 6 removes the electric
        // config from both services.
        assertFalse(route.getElecInfoConfig().chargingEnabled);
        manager.requestTbtRoute(points, null, 2, 1, 0x4001, false, 6, 55f);
        assertNull(route.getElecInfoConfig());
        assertNull(guide.getElecInfoConfig());
        assertEquals("6", route.getControl(3));
        // Null points send nothing and return 0, so there are only five results below.
        assertEquals(0, manager.requestTbtRoute(null, null, 2, 1, 0, false, 3, 55f));

        RouteOption option = RouteOption.create();
        option.setPOIForRequest(points);
        option.setConstrainCode(8);
        option.setRouteStrategy(4);
        option.setRouteType(1);
        // The RouteOption overload copies its constraint code and strategy into the guide
        // parameters.
        assertTrue(manager.requestTbtRoute(option) > 0);
        assertEquals(8, guide.getParam().navi.constrainCondition);
        assertEquals(4, guide.getParam().navi.requestRouteType);
        // An empty option still returns an id, but it ends in an error, the null at index 4.
        assertTrue(manager.requestTbtRoute(RouteOption.create()) > 0);
        idle();

        assertEquals(5, results.size());
        for (int i = 0; i < 4; i++) {
            // The four sent requests with the three points each give a first path of those 3
            // points.
            assertEquals(3, results.get(i).getPath(0).getPoints().size());
        }
        assertNull(results.get(4));
        manager.uninit();
        // After uninit a request returns -1.
        assertEquals(-1, manager.requestTbtRoute(option));
    }

    @Test
    public void onlineRequestsSendTheElectricSettingsAndTheCarType() {
        List<PathResult> results = routeResults();
        RouteService route = manager.getRouteService();
        GuideService guide = manager.getGuideService();
        POIInfo start = poi(39.86, 116.37);
        POIInfo end = poi(39.90, 116.40);
        ArrayList<POIInfo> vias = new ArrayList<>(Arrays.asList(poi(39.88, 116.39), poi(39.89, 116.395)));

        // The online request with two vias gives a 4-point path, with the second via's longitude
        // at index 2; here charging is disabled and the guide route type is 5.
        assertTrue(manager.requestAosRoute(start, end, vias, "road-1", "1", 16, 8, false, 4, "A12345", false, 60f) > 0);
        assertFalse(route.getElecInfoConfig().chargingEnabled);
        assertSame(route.getElecInfoConfig(), guide.getElecInfoConfig());
        assertEquals(7, guide.getParam().type);
        assertEquals(5, guide.getParam().navi.requestRouteType);
        assertEquals(16, guide.getParam().navi.constrainCondition);
        assertEquals("4", route.getControl(3));
        assertEquals("4", guide.getControl(36));

        // With the eleventh argument true, charging is enabled.
        manager.requestAosRoute(start, end, null, null, "1", 16, 8, false, 2, "", true, 60f);
        assertTrue(route.getElecInfoConfig().chargingEnabled);
        // A value of 0 for the ninth argument removes the electric config and the guide
        // parameters, and sets guide control 36 to "0".
        manager.requestAosRoute(start, end, null, null, "1", 16, 8, false, 0, "", true, 60f);
        assertNull(route.getElecInfoConfig());
        assertNull(guide.getElecInfoConfig());
        assertNull(guide.getParam());
        assertEquals("0", guide.getControl(36));
        // A null end returns 1 and produces no result, so only three results arrive.
        assertEquals(1, manager.requestAosRoute(start, null, null, null, "1", 16, 8, false, 2, "", true, 60f));
        idle();

        assertEquals(3, results.size());
        List<Coord3DDouble> points = results.get(0).getPath(0).getPoints();
        assertEquals(4, points.size());
        assertEquals(116.395, points.get(2).lon, 0);
        assertEquals(2, results.get(2).getPath(0).getPoints().size());
    }

    @Test
    public void requestTimeoutsFallBackToTheirDefaults() {
        // The on-board timeout falls back to 5000 when 0 is given, and that value reaches route
        // control 373; the online timeout falls back to 8000 when -1 is given.
        assertTrue(manager.updateTbtReqTimeout(3000));
        assertEquals(3000, manager.getmTbtReqTimeOut());
        assertTrue(manager.updateTbtReqTimeout(0));
        assertEquals(5000, manager.getmTbtReqTimeOut());
        assertEquals("5000", manager.getRouteService().getControl(373));
        manager.updateAosReqTimeout(2000);
        assertEquals(2000, manager.getAosReqTimeOut());
        manager.updateAosReqTimeout(-1);
        assertEquals(8000, manager.getAosReqTimeOut());
    }

    @Test
    public void uninitClearsObserversAndServicesAndInitStartsAgain() {
        RouteService oldRoute = manager.getRouteService();
        manager.registerNaviObserver(recorder(INaviObserver.class));
        manager.registerPosSignInfoObserver(recorder(IPosSignInfoObserver.class));

        // uninit drops the registered observers and the services and makes startNavi fail; a new
        // init builds a new route service, so guidance can start again.
        manager.uninit();

        assertFalse(manager.isInitSuccess());
        assertNull(manager.getNaviObserver());
        assertNull(manager.getPosSignInfoObserver());
        assertNull(manager.getRouteService());
        assertFalse(manager.startNavi(2));
        assertTrue(manager.init());
        assertNotSame(oldRoute, manager.getRouteService());
        assertTrue(manager.startNavi(2));
    }
}
