// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.route;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.autonavi.gbl.cobase.model.KeyValue;
import com.autonavi.gbl.cobase.observer.IPlatformInterface;
import com.autonavi.gbl.common.model.Coord3DDouble;
import com.autonavi.gbl.common.model.ElecInfoConfig;
import com.autonavi.gbl.common.path.drive.model.POIForRequest;
import com.autonavi.gbl.common.path.drive.model.POIInfo;
import com.autonavi.gbl.common.path.option.RouteOption;
import com.autonavi.gbl.common.path.result.PathResult;
import com.autonavi.gbl.common.path.result.VariantPathWrap;
import com.autonavi.gbl.route.model.PathResultData;
import com.autonavi.gbl.route.model.RouteAosOption;
import com.autonavi.gbl.route.model.RouteRestorationOption;
import com.autonavi.gbl.route.model.WeatherLabelItem;
import com.autonavi.gbl.route.observer.IRouteResultObserver;
import com.autonavi.gbl.route.observer.IRouteWeatherObserver;
import com.autonavi.gbl.servicemanager.IService;
import com.autonavi.gbl.servicemanager.ServiceMgr;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plans routes without a network: each request is answered, later on the main looper, with one
 * path through the request's start, vias and end, or with an error when a point is missing.
 */
public class RouteService implements IService {
    private static final String AOS_URL = "https://route.invalid/aos/route?";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<IRouteResultObserver> mResultObservers = new CopyOnWriteArrayList<>();
    private final List<IRouteWeatherObserver> mWeatherObservers = new CopyOnWriteArrayList<>();
    private final Map<Integer, String> mControls = new HashMap<>();
    /** Requests not yet answered, with true for online (AOS) ones. */
    private final Map<Long, Boolean> mPending = new HashMap<>();
    private ElecInfoConfig mElecInfoConfig;
    private long mLastRequestId;

    public int init() {
        return 0;
    }

    public void addRouteResultObserver(IRouteResultObserver observer) {
        mResultObservers.add(observer);
    }

    public void removeRouteResultObserver(IRouteResultObserver observer) {
        mResultObservers.remove(observer);
    }

    public void addRouteWeatherObserver(IRouteWeatherObserver observer) {
        mWeatherObservers.add(observer);
    }

    public boolean control(int key, String value) {
        mControls.put(key, value);
        return true;
    }

    public String getControl(int key) {
        return mControls.get(key);
    }

    public void setElecInfoConfig(ElecInfoConfig config) {
        mElecInfoConfig = config;
    }

    public ElecInfoConfig getElecInfoConfig() {
        return mElecInfoConfig;
    }

    public long requestRoute(RouteOption option) {
        POIForRequest poi = option == null ? null : option.getPOIForRequest();
        ArrayList<Coord3DDouble> points = null;
        if (poi != null && poi.getStart() != null && poi.getEnd() != null) {
            points = new ArrayList<>();
            points.add(point(poi.getStart()));
            for (POIInfo via : poi.getVias()) {
                points.add(point(via));
            }
            points.add(point(poi.getEnd()));
        }
        return request(0, points, false);
    }

    public int requestAosRoute(RouteAosOption option) {
        ArrayList<Coord3DDouble> points = new ArrayList<>();
        try {
            points.add(point(option.getFromX(), option.getFromY()));
            if (!TextUtils.isEmpty(option.getViaPoints())) {
                for (String pair : option.getViaPoints().split("\\|")) {
                    String[] lonLat = pair.split(",");
                    points.add(point(lonLat[0], lonLat[1]));
                }
            }
            points.add(point(option.getToX(), option.getToY()));
        } catch (RuntimeException e) {
            // A missing or unreadable coordinate makes the request fail.
            points = null;
        }
        return (int) request(1, points, true);
    }

    /**
     * The stand-in keeps no earlier route, so a restoration is answered with an error.
     */
    public int requestRouteRestoration(RouteRestorationOption option) {
        return (int) request(2, null, false);
    }

    public void abortRouteRestorationRequest(int requestId) {
        abortRequest(requestId);
    }

    public boolean abortRequest(long requestId) {
        synchronized (mPending) {
            return mPending.remove(requestId) != null;
        }
    }

    public void abortAllAosRouteRequest() {
        synchronized (mPending) {
            mPending.values().removeIf(aos -> aos);
        }
    }

    private long request(int type, ArrayList<Coord3DDouble> points, boolean aos) {
        long requestId;
        synchronized (mPending) {
            requestId = ++mLastRequestId;
            mPending.put(requestId, aos);
        }
        mHandler.post(() -> {
            if (!abortRequest(requestId)) {
                return;
            }
            PathResultData data = new PathResultData(type, requestId);
            for (IRouteResultObserver observer : mResultObservers) {
                if (points == null) {
                    observer.onNewRouteError(data, null);
                } else {
                    ArrayList<VariantPathWrap> paths = new ArrayList<>();
                    paths.add(new VariantPathWrap(new ArrayList<>(points)));
                    observer.onNewRoute(data, new PathResult(paths), null);
                }
            }
        });
        return requestId;
    }

    private static Coord3DDouble point(POIInfo poi) {
        return new Coord3DDouble(poi.realPos.lon, poi.realPos.lat, 0);
    }

    private static Coord3DDouble point(String lon, String lat) {
        return new Coord3DDouble(Double.parseDouble(lon), Double.parseDouble(lat), 0);
    }

    /**
     * The request as a URL: the option's fields, its extra parameters, then the key/values that
     * the host's platform interface gives.
     */
    public String getAosRequestRouteURL(RouteAosOption option) {
        StringBuilder url = new StringBuilder(AOS_URL);
        appendParam(url, "fromX", option.getFromX());
        appendParam(url, "fromY", option.getFromY());
        appendParam(url, "toX", option.getToX());
        appendParam(url, "toY", option.getToY());
        appendParam(url, "viapoints", option.getViaPoints());
        appendParam(url, "policy2", option.getPolicy2());
        appendParam(url, "flag", String.valueOf(option.getFlag()));
        appendParam(url, "contentoption", String.valueOf(option.getContentOption()));
        appendParam(url, "cartype", String.valueOf(option.getCarType()));
        appendParam(url, "carplate", option.getCarPlate());
        appendParam(url, "sdk_ver", option.getSdkVer());
        appendParam(url, "route_ver", option.getRouteVer());
        for (Map.Entry<Integer, String> extra : option.getExtraParams().entrySet()) {
            appendParam(url, "extra" + extra.getKey(), extra.getValue());
        }
        IPlatformInterface platform = ServiceMgr.getServiceMgrInstance().getPlatformInterface();
        ArrayList<KeyValue> kvs = new ArrayList<>();
        if (platform != null && platform.getAosNetworkParam(kvs)) {
            for (KeyValue kv : kvs) {
                appendParam(url, kv.key, kv.value);
            }
        }
        return url.toString();
    }

    private static void appendParam(StringBuilder url, String key, String value) {
        if (value == null) {
            return;
        }
        if (url.charAt(url.length() - 1) != '?') {
            url.append('&');
        }
        url.append(key).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    /**
     * Answered later with one weather label at each point of the path.
     */
    public long requestPathWeather(VariantPathWrap path) {
        long queryId;
        synchronized (mPending) {
            queryId = ++mLastRequestId;
        }
        mHandler.post(() -> {
            ArrayList<WeatherLabelItem> items = new ArrayList<>();
            if (path != null) {
                for (Coord3DDouble point : path.getPoints()) {
                    items.add(new WeatherLabelItem(point));
                }
            }
            for (IRouteWeatherObserver observer : mWeatherObservers) {
                observer.onWeatherUpdated(queryId, items);
            }
        });
        return queryId;
    }

    public static String getRouteVersion() {
        return "route-stand-in-1.0";
    }

    public static String getEngineVersion() {
        return "engine-stand-in-1.0";
    }
}
