/*
 * Runs one route-planning and guidance session on the map. It holds a start point, an end point
 * and a list of vias. The start is seeded from a fixed coordinate and then replaced by GNSS fixes,
 * and the end comes from where the fly line stops. calRouteAOS or calRouteTbt turns these points
 * into a NaviManager request, and getNewRoute receives the paths, draws them and hands them to
 * guidance. startNavi and stopNavi switch the isNaving and isNeedtoUpdateLoc flags that gate
 * location updates, and onReroute moves the start to the car's current position before asking for
 * a new route. uninit detaches the location callback and the fly-line observer, and afterwards the
 * map view field is null.
 */
package com.pridator.map.impl.amap.presenter;

import android.location.Location;
import android.util.Log;

import com.autonavi.gbl.common.model.Coord2DDouble;
import com.autonavi.gbl.common.model.Coord3DDouble;
import com.autonavi.gbl.common.model.RectDouble;
import com.autonavi.gbl.common.path.drive.DrivePathAccessor;
import com.autonavi.gbl.common.path.drive.DrivePathUtils;
import com.autonavi.gbl.common.path.drive.model.POIForRequest;
import com.autonavi.gbl.common.path.drive.model.POIInfo;
import com.autonavi.gbl.common.path.model.RoutePoint;
import com.autonavi.gbl.common.path.model.RoutePoints;
import com.autonavi.gbl.common.path.option.RouteOption;
import com.autonavi.gbl.common.path.result.PathResult;
import com.autonavi.gbl.common.path.result.VariantPathWrap;
import com.autonavi.gbl.guide.model.NaviPath;
import com.autonavi.gbl.layer.model.BizLayerUtilControl;
import com.autonavi.gbl.map.MapView;
import com.autonavi.gbl.map.layer.model.CarLoc;
import com.autonavi.gbl.map.layer.model.PathMatchInfo;
import com.autonavi.gbl.map.model.MapPositionParam;
import com.autonavi.gbl.map.observer.IGMapEventObserver;
import com.autonavi.gbl.pos.model.LocGnss;
import com.autonavi.gbl.pos.model.LocSignData;
import com.autonavi.gbl.route.model.RouteAosOption;
import com.autonavi.gbl.search.model.SearchRoadId;
import com.elegant.analytics.utils.Logger;
import com.pridator.map.impl.amap.utils.AutoConstant;
import com.pridator.map.impl.amap.utils.BizPresenter;
import com.pridator.map.impl.amap.utils.CommonUtil;
import com.pridator.map.impl.amap.utils.LocationUtils;
import com.pridator.map.navi.MogoCalculatePath;
import com.pridator.utils.network.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GuidePresenter {
    private static final String TAG = "GuidePresenter";
    /**
     * Created eagerly so the constructor can write the seed coordinates into it; setStartInfo
     * recreates it if it is ever null.
     */
    private POIInfo startInfo = new POIInfo();
    /**
     * Null until the fly line ends or setEndInfo runs; both route methods refuse to run while it
     * is null, and stopNavi and setNaving(false) put it back to null.
     */
    private POIInfo endInfo = null;
    /**
     * Replaced by the constructor's list, and the same reference is later cleared in place, so the
     * caller's list is emptied as well.
     */
    private ArrayList<POIInfo> vias = new ArrayList<>();
    /**
     * True only when there are no vias and the start-to-end distance is at most 50000; with
     * distance 30000 and no vias it is true, but with a single via it is false whatever the
     * distance.
     */
    private boolean multiRouteFlag;
    private SearchRoadId[] ids;
    private RectDouble rect = new RectDouble();
    private PathResult newPaths;
    private boolean yaw = false;
    /**
     * Together with locNum this decides whether updateLocation acts on a fix; startNavi sets it
     * and stopNavi clears it.
     */
    private boolean isNeedtoUpdateLoc = false;
    /**
     * Counts the fixes updateLocation accepted; the first three pass even when isNeedtoUpdateLoc
     * is false.
     */
    private int locNum = 0;
    private LocSignData mLocSignData;
    private boolean isNaving = false;
    private RouteAosOption mRouteAosOption;
    private MapView mMapView;
    /**
     * Rebuilt by initRouteInfo; onReroute later edits its first start point in place.
     */
    private RoutePoints mPathPoints = new RoutePoints();
    /**
     * Holds one entry per path of the latest result, at the same index as the path.
     */
    List<MogoCalculatePath> mogoCalculatePaths = new ArrayList<>();
    private RouteOption mRouteOption = RouteOption.create();
    /**
     * Native request object; renewPoiForRequest deletes the old one before making a new one.
     */
    private POIForRequest mPoiForRequest;

    public GuidePresenter(MapView mapView, POIInfo endInfo, ArrayList<POIInfo> vias) {
        this.mMapView = mapView;
        this.endInfo = endInfo;
        this.vias = vias;
        // The first element of AutoConstant.nanzhan is read as longitude and the second as
        // latitude.
        this.startInfo.realPos.lon = AutoConstant.nanzhan[0];
        this.startInfo.realPos.lat = AutoConstant.nanzhan[1];
        // flyLineObserver is a field initializer, so it is already set when the constructor body
        // runs.
        MapManager.getInstance().getMapView().getOperatorFlyline().setMapEventObserver(flyLineObserver);
        initFlyLine();
    }

    /**
     * Each fix goes through updateLocation(false), so the usual gate applies; initLoc registers
     * this callback and uninit unregisters it.
     */
    private LocationUtils.LocationCallback locationCallback = new LocationUtils.LocationCallback() {

        @Override
        public void onLocationChanged(Location location) {
            updateLocation(false);
        }

    };

    public void initLoc() {
        LocationUtils.getInstance().initLocation(locationCallback);
    }

    public void updateLocation(boolean isManual) {
        // The position is read from LocationUtils, not from the Location passed to the callback.
        mLocSignData = LocationUtils.getInstance().getLocSignData();
        if (mLocSignData == null) {
            CommonUtil.showShortToast("未获取到位置信息");
            return;
        }
        // Example: starting from locNum 0, calls one to three pass and the third places the car;
        // from the fourth on, a fix is used only while navigating or when isManual is true.
        if (isNeedtoUpdateLoc || locNum < 3 || isManual) {
            if (NaviManager.getInstance().getPosService() != null) {
                int type = mLocSignData.dataType;
                // 38 is only the starting capacity; the builder grows as the coordinates are
                // appended.
                StringBuilder builder = new StringBuilder(38);
                builder.append("\ndataType=").append(type);
                // 16: GNSS定位数据
                if (type == 16) {
                    LocGnss locGnss = mLocSignData.gnss;
                    setStartInfo(new Coord2DDouble(locGnss.stPtS.lon, locGnss.stPtS.lat));
                    NaviManager.getInstance().setSignInfo(mLocSignData);
                    builder.append("\nlon = ").append(locGnss.stPtS.lon).append(",lat = ")
                            .append(locGnss.stPtS.lat);
                    // locNum equals 2 only once per presenter, so the car marker and the map jump
                    // happen a single time, on the third accepted fix.
                    if (locNum == 2) {
                        CarLoc carLoc = new CarLoc();
                        PathMatchInfo pathMatchInfo = new PathMatchInfo();
                        pathMatchInfo.longitude = locGnss.stPtS.lon;
                        pathMatchInfo.latitude = locGnss.stPtS.lat;
                        pathMatchInfo.carDir = 90;
                        carLoc.vecPathMatchInfo.add(pathMatchInfo);
                        BizPresenter.getInstance().setCarPosition(carLoc);
                        MapPositionParam mapPositionParam = new MapPositionParam(locGnss.stPtS.lon, locGnss.stPtS.lat, 0d, 0f, 16f);
                        mMapView.goToPosition(mapPositionParam, true);
                    }
                    // The fly line is cleared again on every GNSS fix that is applied.
                    clearFlyline();
                }
                Logger.d(TAG, builder.toString());
            }
            // The count advances even when the position service is null, so the three free updates
            // can be used up without any fix being applied.
            locNum++;
        }
    }

    /**
     * 发起AOS算路并返回请求的URL
     */
    public String calRouteAOS() {
        // Clears the fly line and the yaw flag and removes every drawn path before building the
        // request.
        clearFlyline();
        clearWeather();
        BizPresenter.getInstance().clearAllPath();
        if (startInfo != null && endInfo != null) {
            mRouteAosOption = RouteAosOption.create();
            mRouteAosOption.setFromX(String.valueOf(startInfo.realPos.lon));
            mRouteAosOption.setFromY(String.valueOf(startInfo.realPos.lat));
            mRouteAosOption.setToX(String.valueOf(endInfo.realPos.lon));
            mRouteAosOption.setToY(String.valueOf(endInfo.realPos.lat));
            double distance = BizLayerUtilControl.calcDistanceBetweenPoints(
                    new Coord2DDouble(startInfo.realPos.lon, startInfo.realPos.lat),
                    new Coord2DDouble(endInfo.realPos.lon, endInfo.realPos.lat));
            Log.i(TAG, "两点之间的距离: v = " + distance);
            multiRouteFlag = vias.size() == 0 && distance <= 50000.0;
            if (vias.size() > 0) {
                // Vias are joined as "lon,lat|lon,lat"; the last one gets no trailing bar, so two
                // vias give exactly one separator.
                StringBuilder viaPoints = new StringBuilder();
                for (int i = 0; i < vias.size(); i++) {
                    Coord2DDouble realPos = vias.get(i).realPos;
                    if (i == vias.size() - 1) {
                        viaPoints.append(realPos.lon).append(",").append(realPos.lat);
                    } else {
                        viaPoints.append(realPos.lon).append(",").append(realPos.lat).append("|");
                    }
                }
                mRouteAosOption.setViaPoints(viaPoints.toString());
            }
            mRouteAosOption.setSdkVer(NaviManager.getInstance().getEngineVersion());
            mRouteAosOption.setRouteVer(NaviManager.getInstance().getRouteVersion());
            // Also renews mPoiForRequest and mPathPoints, which onReroute later relies on,
            // although this request is sent through mRouteAosOption.
            initRouteInfo();
            // The extra content, flag and policy values are set only for the multi-route case
            // above and are passed as given.
            if (multiRouteFlag) {
                mRouteAosOption.setContentOption(16384);
                mRouteAosOption.setFlag(8388608);
                mRouteAosOption.setPolicy2("1");
            }
            int i = NaviManager.getInstance().requestAosRoute(mRouteAosOption);
            CommonUtil.showShortToast("cal route  i = " + i);
            // The URL is built from the same option that was just sent; when start or end is
            // missing, the method returns an empty string instead.
            return NaviManager.getInstance().getAosRequestRouteURL(mRouteAosOption);
        } else {
            CommonUtil.showShortToast("请先设置起终点");
        }

        return "";
    }

    /**
     * 算路
     */
    public void calRouteTbt() {
        clearFlyline();
        clearWeather();
        BizPresenter.getInstance().clearAllPath();
        if (startInfo != null && endInfo != null) {
            Log.d(TAG, "calRouteTbt: start = " + GsonUtil.getGson().toJson(startInfo));
            Log.d(TAG, "calRouteTbt: end = " + GsonUtil.getGson().toJson(endInfo));
            // A fresh option each time, so settings from an earlier reroute do not carry over.
            mRouteOption = RouteOption.create();
            // Must run before setPOIForRequest, because it deletes and replaces mPoiForRequest; in
            // the other order the option would hold the deleted object.
            initRouteInfo();
            mRouteOption.setPOIForRequest(mPoiForRequest);
            mRouteOption.setRouteStrategy(5);
            mRouteOption.setConstrainCode(0);
            long i = NaviManager.getInstance().requestTbtRoute(mRouteOption);
            NaviManager.getInstance().controlRoute(17, "1");
            CommonUtil.showShortToast("cal route  i = " + i);
            NaviManager.getInstance().controlGuide(36, "0");
        } else {
            CommonUtil.showShortToast("请先设置起终点");
        }
    }

    /**
     * Deletes the previous native request object and makes a new one from the start, the end and
     * each via.
     */
    private void renewPoiForRequest() {
        // Frees the native object from the previous request before the field is overwritten.
        if (mPoiForRequest != null) {
            mPoiForRequest.delete();
        }
        mPoiForRequest = POIForRequest.create();
        // 0: 起点, 2: 终点, 1: 途经点
        mPoiForRequest.addPoint(0, startInfo);
        mPoiForRequest.addPoint(2, endInfo);
        // A null via list is treated as empty; start and end must be non-null, which the route
        // methods check first.
        int size = vias == null ? 0 : vias.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mPoiForRequest.addPoint(1, vias.get(i));
            }
        }
    }

    private void initRouteInfo() {
        renewPoiForRequest();
        int size = vias == null ? 0 : vias.size();

        // Every call builds a new object, so points from the previous route never remain; heights
        // are fixed at 0.
        mPathPoints = new RoutePoints();
        mPathPoints.mStartPoints.clear();
        mPathPoints.mEndPoints.clear();
        mPathPoints.mStartPoints.add(new RoutePoint(true, new Coord3DDouble(
                startInfo.realPos.lon,
                startInfo.realPos.lat, 0)));
        mPathPoints.mEndPoints.add(new RoutePoint(true, new Coord3DDouble(
                endInfo.realPos.lon,
                endInfo.realPos.lat, 0)));
        // Without vias, mViaPoints is left as RoutePoints creates it.
        if (size > 0) {
            ArrayList<RoutePoint> viaPoints = new ArrayList<>(size);
            mPathPoints.mViaPoints = viaPoints;
            for (int i = 0; i < size; i++) {
                viaPoints.add(new RoutePoint(true, new Coord3DDouble(
                        vias.get(i).realPos.lon,
                        vias.get(i).realPos.lat, 0)));
            }
        }
    }

    /**
     * 开始导航
     */
    public boolean startNavi(int type) {
        // Returns false right away while already navigating, without calling NaviManager.
        if (isNaving) {
            return false;
        } else {
            // Types 0 and 1 need both start and end, and type 2 does not; only types 0 and 2 turn
            // on location updates. Any other type does nothing and returns false.
            switch (type) {
                case 0:
                case 1:
                    if (startInfo != null && endInfo != null) {
                        isNaving = NaviManager.getInstance().startNavi(type);
                        if (type == 0) {
                            isNeedtoUpdateLoc = isNaving;
                        }
                    }
                    break;
                case 2:
                    isNaving = NaviManager.getInstance().startNavi(type);
                    isNeedtoUpdateLoc = isNaving;
                    break;
            }
            // These steps run only when NaviManager reports that guidance started; the fly line is
            // switched off for the whole drive.
            if (isNaving) {
                clearWeather();
                destroyFlyline();
                NaviManager.getInstance().controlGuide(34, "320");
            }
            return isNaving;
        }
    }

    public void clearWeather() {
        // Only resets the yaw flag that onReroute sets.
        yaw = false;
    }

    public boolean stopNavi() {
        boolean stopNavi = NaviManager.getInstance().stopNavi();
        // State is reset only when NaviManager confirms the stop; it clears the end and vias and
        // turns fly-line drawing back on for picking the next destination.
        if (stopNavi) {
            BizPresenter.getInstance().clearAllPath();
            isNeedtoUpdateLoc = false;
            isNaving = false;
            initFlyLine();
            vias.clear();
            endInfo = null;
            CommonUtil.showShortToast("停止导航成功");
        }
        return stopNavi;
    }

    /**
     * 设置起点
     */
    public void setStartInfo(Coord2DDouble point) {
        if (startInfo == null) {
            startInfo = new POIInfo();
        }
        // Casting to float drops precision: near 116 degrees a float step is about 7.6e-6 degrees,
        // so roughly five decimals survive.
        startInfo.realPos.lon = (float) point.lon;
        startInfo.realPos.lat = (float) point.lat;
        Log.i(TAG, "setStartInfo lon = " + startInfo.realPos.lon + ",lat = " + startInfo.realPos.lat);
    }

    /**
     * 设置终点
     */
    public void setEndInfo(Coord2DDouble point) {
        if (endInfo == null) {
            endInfo = new POIInfo();
        }
        endInfo.realPos.lon = (float) point.lon;
        endInfo.realPos.lat = (float) point.lat;
    }

    public void isUpdateLoc(boolean isUpdate) {
        // Sets the gate flag directly, so callers can turn location updates on or off outside
        // startNavi and stopNavi.
        isNeedtoUpdateLoc = isUpdate;
    }

    public void clearFlyline() {
        // Clears the line currently drawn but leaves drawing enabled; destroyFlyline below also
        // turns drawing off.
        MapManager.getInstance().getMapView().getOperatorFlyline().clearFlyLineOnce();
    }

    public void destroyFlyline() {
        MapManager.getInstance().getMapView().getOperatorFlyline().setDrawFlyLine(false, false);
        MapManager.getInstance().getMapView().getOperatorFlyline().clearFlyLineOnce();
    }

    public void getNewRoute(int result, PathResult paths) {
        // With null paths, the previous mogoCalculatePaths and drawn routes are left as they were.
        if (paths == null) {
            return;
        }
        mogoCalculatePaths.clear();
        long pathCount = paths.getPathCount();
        Log.i(TAG, "onNewRoute: 路线个数 = " + pathCount);
        NaviPath naviPath = new NaviPath();
        ArrayList<VariantPathWrap> routes = new ArrayList<>();
        // Each path gets every draw flag turned on, goes into both the draw list and the NaviPath,
        // and gets a traffic-light count that is 0 when the accessor or the light list is null;
        // with 3 paths, the list ends with 3 entries in path order.
        for (int i = 0; i < pathCount; i++) {
            VariantPathWrap pathInfo = paths.getPath(i);
            pathInfo.setMIsDrawPath(true);
            pathInfo.setMIsDrawPathCamera(true);
            pathInfo.setMIsDrawPathTrafficLight(true);
            pathInfo.setMIsDrawArrow(true);
            pathInfo.setMIsVisible(true);
            pathInfo.setMIsTrafficEventOpen(true);
            pathInfo.setMIsHighLightRoadName(true);
            routes.add(pathInfo);
            MogoCalculatePath calculatePath = new MogoCalculatePath();
            DrivePathAccessor pathAccessor = DrivePathAccessor.create(pathInfo);
            ArrayList<Coord3DDouble> lights = pathAccessor == null ? null : DrivePathUtils.getAll3DTrafficLights(pathAccessor);
            int trafficLightCount = lights == null ? 0 : lights.size();
            calculatePath.setTrafficLights(trafficLightCount);
            mogoCalculatePaths.add(calculatePath);
            naviPath.getVecPaths().add(pathInfo);
        }
        BizPresenter.getInstance().drawPaths(routes);
        // Guidance is given the whole path set with index 0 chosen.
        NaviManager.getInstance().setNaviPath(naviPath, 0);
    }

    /**
     * 清除所有的信息
     */
    public void uninit() {
        // Location updates are stopped and unregistered first, then the map is cleared, and the
        // observer and map view references are dropped last.
        LocationUtils locationUtils = LocationUtils.getInstance();
        locationUtils.stopLocation();
        locationUtils.unregisterLocationCallback(locationCallback);
        BizPresenter.getInstance().clearAllPath();
        destroyFlyline();
        MapManager.getInstance().getMapView().getOperatorFlyline().setMapEventObserver(null);
        mMapView = null;
    }

    public void onReroute(RouteOption routeOption) {
        Log.i(TAG, "onReroute: ");
        CommonUtil.writeTxtToSDCard("routeOption", GsonUtil.getGson().toJson(routeOption) + "\n\r" + "rerouteOption.getConstrainCode() = " + routeOption.getConstrainCode());
        // Marks the yaw state that clearWeather later resets.
        yaw = true;
        CommonUtil.showShortToast("偏航重算中...");
        int flag = routeOption.getConstrainCode();
        CarLoc carLoc = BizPresenter.getInstance().getBizCarControl().getCarPosition();
        // The new start is the car's first path-match position; this reads index 0, so that list
        // must not be empty.
        PathMatchInfo pathMatchInfo = carLoc.vecPathMatchInfo.get(0);
        startInfo.realPos.lon = (float) pathMatchInfo.longitude;
        startInfo.realPos.lat = (float) pathMatchInfo.latitude;

        // Requires that initRouteInfo has already run, since it reads the first start point and
        // updates it in place.
        Coord3DDouble startPoint = mPathPoints.mStartPoints.get(0).mPos;
        startPoint.lon = startInfo.realPos.lon;
        startPoint.lat = startInfo.realPos.lat;

        double distance = BizLayerUtilControl.calcDistanceBetweenPoints(
                new Coord2DDouble(startInfo.realPos.lon, startInfo.realPos.lat),
                new Coord2DDouble(endInfo.realPos.lon, endInfo.realPos.lat));
        Log.i(TAG, "重算路 : v = " + distance);
        // Same rule as in calRouteAOS but checked from the car's position; example: constrain code
        // 0 becomes 4, while a code that already has 4 set is unchanged.
        if (vias.size() == 0 && distance <= 50000.0) {
            // 无途经点且距离较近时请求多路线
            flag = flag | 4;
            multiRouteFlag = true;
        } else {
            multiRouteFlag = false;
            // Beyond that distance or with vias, strategy 0 is set and the constrain code is
            // passed on without the added bit.
            routeOption.setRouteStrategy(0);
        }

        routeOption.setConstrainCode(flag);
        // The request points are rebuilt as in initRouteInfo, vias included.
        renewPoiForRequest();
        routeOption.setPOIForRequest(mPoiForRequest);
        long i = NaviManager.getInstance().requestReroute(routeOption);
        Log.i(TAG, "重算路 onReroute: i = " + i);
    }

    public boolean isNaving() {
        // Reflects only this presenter's flag, as set by startNavi, stopNavi or setNaving.
        return isNaving;
    }

    public void setNaving(boolean naving) {
        // Vias and the end are cleared when navigation is set off.
        if (!naving) {
            vias.clear();
            endInfo = null;
        }
        isNaving = naving;
    }

    /**
     * 初始化飞线
     */
    private void initFlyLine() {
        // Enables fly-line drawing; called from the constructor and after a successful stopNavi.
        MapManager.getInstance().getMapView().getOperatorFlyline().setDrawFlyLine(true, true);
    }

    public List<MogoCalculatePath> getMogoCalculatePaths() {
        // Returns the live list, which the next getNewRoute clears and refills.
        return mogoCalculatePaths;
    }

    /**
     * Only the move-end callback changes state; the other callbacks just log, and both move
     * callbacks return false.
     */
    private IGMapEventObserver flyLineObserver = new IGMapEventObserver() {
        @Override
        public void onTouchCauseCruiseFreeView() {
            Log.i(TAG, "onTouchCauseCruiseFreeView: ");
        }

        @Override
        public void onClickFlyLineEnd(boolean b) {
            Log.i(TAG, "onClickFlyLineEnd: ");
        }

        @Override
        public boolean onFlyLineMoveStart() {
            Log.i(TAG, "onFlyLineMoveStart: ");
            return false;
        }

        @Override
        public boolean onFlyLineMoveEnd() {
            Log.i(TAG, "onFlyLineMoveEnd: ");
            // The end point becomes wherever the fly line stopped, so dragging the line is how the
            // destination is chosen before calRouteAOS or calRouteTbt runs.
            setEndInfo(new Coord2DDouble(MapManager.getInstance().getMapView().getOperatorFlyline().getFlyEndPoint().lon,
                    MapManager.getInstance().getMapView().getOperatorFlyline().getFlyEndPoint().lat));
            Log.d(TAG, "onClickFlyLineEnd: endlong" + MapManager.getInstance().getMapView().getOperatorFlyline().getFlyEndPoint().lon + ",endlat" + MapManager.getInstance().getMapView().getOperatorFlyline().getFlyEndPoint().lat);
            return false;
        }
    };

}
