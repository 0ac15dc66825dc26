/*
 * Wraps the AMap engine's map service, device, map view and surface view behind the app's
 * IMogoMapView and UI-controller interfaces. The constructor builds the engine objects in initMap,
 * hands the map view to manager singletons, starts the navigation client, then sets layer styles
 * and creates the IMogoMap wrapper. Engine callbacks arrive through the observer interfaces. Only
 * surface creation, motion finish and motion events are passed on to MogoMapListenerHandler, and
 * text-texture requests are answered through MapHelper. UI-controller calls first pass
 * checkMapView and then mostly call refreshMap after changing the view.
 */
package com.pridator.map.impl.amap;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import com.autonavi.gbl.common.model.Coord2DDouble;
import com.autonavi.gbl.common.model.Coord3DDouble;
import com.autonavi.gbl.layer.BizCarControl;
import com.autonavi.gbl.map.MapDevice;
import com.autonavi.gbl.map.MapService;
import com.autonavi.gbl.map.MapView;
import com.autonavi.gbl.map.adapter.MapHelper;
import com.autonavi.gbl.map.adapter.MapSurfaceView;
import com.autonavi.gbl.map.model.DeviceAttribute;
import com.autonavi.gbl.map.model.GestureAction;
import com.autonavi.gbl.map.model.IndoorBuilding;
import com.autonavi.gbl.map.model.InitMapParam;
import com.autonavi.gbl.map.model.MapLabelItem;
import com.autonavi.gbl.map.model.MapPositionParam;
import com.autonavi.gbl.map.model.MapResourceParam;
import com.autonavi.gbl.map.model.MapRoadTip;
import com.autonavi.gbl.map.model.MapStyleParam;
import com.autonavi.gbl.map.model.MapViewParam;
import com.autonavi.gbl.map.model.MapviewModeParam;
import com.autonavi.gbl.map.model.PointD;
import com.autonavi.gbl.map.model.ScenicInfo;
import com.autonavi.gbl.map.observer.IBLMapViewProxy;
import com.autonavi.gbl.map.observer.IDeviceObserver;
import com.autonavi.gbl.map.observer.IMapGestureObserver;
import com.autonavi.gbl.map.observer.IMapviewObserver;
import com.autonavi.gbl.map.observer.ITextTextureObserver;
import com.autonavi.gbl.servicemanager.ServiceMgr;
import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.amap.marker.MapPrepareLayerStyle;
import com.pridator.map.impl.amap.navi.NaviClient;
import com.pridator.map.impl.amap.presenter.MapManager;
import com.pridator.map.impl.amap.uicontroller.AMapUIController;
import com.pridator.map.impl.amap.utils.AutoConstant;
import com.pridator.map.impl.amap.utils.BizPresenter;
import com.pridator.map.impl.amap.utils.CommonUtil;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.utils.UiThreadHandler;
import com.pridator.utils.WindowUtils;
import com.pridator.utils.logger.Logger;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * 地图操作
 */
public class AMapNaviViewWrapper
        implements IMogoMapView,
        IDeviceObserver,
        IMapviewObserver,
        IMapGestureObserver,
        ITextTextureObserver,
        IMogoMapUIController {

    private static final String TAG = "AMapNaviViewWrapper";

    /**
     * 地图View对象
     */
    private MapView mMapView;
    /**
     * 地图设备对象
     */
    private MapDevice mMapDevice;
    /**
     * 地图SurfaceView对象
     */
    private MapSurfaceView mMapSurfaceView;
    /**
     * Mapviewmodel使用的服务
     */
    private MapService mMapService;
    /**
     * 扩展的车控
     */
    private BizCarControl mBizCarControl;
    /**
     * 上下文对象
     */
    private final Context mContext;
    /**
     * 地图对象
     */
    private IMogoMap mIMap;


    /**
     * initMap must run first, because MapManager and initMapLayerStyle use the mMapView and
     * mMapService it assigns. mIMap stays null until initMapLayerStyle, the last step, creates it.
     */
    public AMapNaviViewWrapper(Context context, MapSurfaceView mapSurfaceView) {
        mContext = context;
        mMapSurfaceView = mapSurfaceView;

        initMap();

        initLayerService();
        // The UI controller singleton receives this wrapper as its client, so its calls end up in
        // the IMogoMapUIController methods below.
        AMapUIController.getInstance().initClient(this);

        MapManager.getInstance().initMap(mMapView);

        NaviClient.getInstance(context).initTbt();

        initMapLayerStyle();

    }

    private void initLayerService() {
    }

    private void initController() {
    }


    /**
     * Both singletons are bound to mMapView before the same MapPrepareLayerStyle instance is
     * registered for style keys 1 and 2. mBizCarControl is read only after initAllControl, and
     * showMyLocation does nothing while it is null.
     */
    public void initMapLayerStyle() {
        BizPresenter.getInstance().init(mMapView);
        MapPrepareLayerStyle.getInstance().init(mMapView);
        BizPresenter.getInstance().setStyle(1, MapPrepareLayerStyle.getInstance());
        BizPresenter.getInstance().setStyle(2, MapPrepareLayerStyle.getInstance());
        BizPresenter.getInstance().initAllControl();
        mBizCarControl = BizPresenter.getInstance().getBizCarControl();
        // The surface view's context is the one AMapBaseMapView passed to the MapSurfaceView, so
        // it matches mContext there.
        mIMap = new AMapWrapper(this,mMapService,mMapView,mMapSurfaceView.getContext());
    }


    /**
     * 初始化地图
     */
    public void initMap() {
        //获取地图服务
        mMapService = (MapService) ServiceMgr.getServiceMgrInstance().getBLService(0);
        //获取输入参数，传给map
        InitMapParam mapParam = new InitMapParam();
        //输入系统参数
        mapParam.systemParam.dpi = 240;
        // The hardware description is hard-coded instead of queried, so the engine receives the
        // same values on every device.
        mapParam.systemParam.cpucorenum = 4;
        mapParam.systemParam.memory = 4;
        mapParam.systemParam.permitPreLoad = true;
        mapParam.systemParam.memoryRation = 1f;
        mapParam.systemParam.mobiletype = "";
        mapParam.systemParam.platform = "android";
        mapParam.systemParam.platform_version = "6.0";
        mapParam.systemParam.cpuname = "骁龙";
        mapParam.systemParam.gpuname = "骁龙";
        //输入地图数据目录
        mapParam.dataPath = AutoConstant.DATA_DIR;
        mapParam.fontPath = "";
        mapParam.basePath = "http://mps.amap.com:80/";
        mapParam.indoorPath = "http://m5.amap.com/";
        mapParam.assetPath = AutoConstant.MAPASSET_DIR;
        mapParam.buildingHeight = -1.0f;
        mapParam.hardwareJsonParam = null;
        // The engine's configuration bytes come from CommonUtil rather than from a file path.
        mapParam.configBuffer = CommonUtil.getMapConfigBuffer();
        //调用地图初始化接口
        int i = mMapService.initMap(mapParam);
        // The return code is only logged; device and view creation continue even when it signals
        // failure.
        Log.i(TAG, "initMap: i = " + i);

        //创建接口必须在init调用之后
        // 创建地图设备
        DeviceAttribute devAttribute = new DeviceAttribute();
        devAttribute.isNeedAntialias = true;
        devAttribute.samples = 4;
        devAttribute.deviceWorkMode = 0; // 普通模式
        // 地图显示用参数包括surfaceView
        mMapDevice = mMapService.createDevice(0, devAttribute, this);
        // This wrapper is passed to createDevice and also added as a device observer, which is how
        // onSurfaceCreated and the other device callbacks reach it.
        mMapDevice.addDeviceObserver(this);

        //创建MapView
        MapViewParam mapViewParam = new MapViewParam();
        mapViewParam.mapDevice = 0;
        mapViewParam.glThreadId = new BigInteger("0");
        // The view is tied to the device created just above, so the device must exist before
        // createMapView is called.
        mapViewParam.deviceId = mMapDevice.getDeviceId();
        mapViewParam.engineId = 1;
        mapViewParam.x = 0;
        mapViewParam.y = 0;
        // The viewport covers the full screen size read at construction. The camera-corner methods
        // convert points from these same screen dimensions.
        mapViewParam.width = WindowUtils.getScreenWidth(mContext);
        mapViewParam.height = WindowUtils.getScreenHeight(mContext);
        mapViewParam.screenWidth = mapViewParam.width;
        mapViewParam.screenHeight = mapViewParam.height;
        mapViewParam.cacheCountFactor = 2.0f;
        // With engineId 1 this gives the profile name "mapprofile_1".
        mapViewParam.mapProfileName = "mapprofile_" + mapViewParam.engineId;
        //创建MapView
        mMapView = mMapService.createMapView(mapViewParam, new IBLMapViewProxy() {
            @Override
            public void reloadMapResource(long engineId, byte[] path, int pathLen) {

            }

            @Override
            public void requireMapRender(long engineId, int motionFrame, int deltaTime) {
                // Passes the engine's requested motionFrame count to the device tick counter; does
                // nothing if no device exists.
                if (null != mMapDevice) {
                    mMapDevice.resetTickCount(motionFrame);
                }
            }

            @Override
            public byte[] requireMapResource(long engineId, MapResourceParam param) {
                // Resource requests from the engine are served through MapHelper's asset helper
                // using mContext.
                return MapHelper.getMapAssetHelper().requireResource(mContext, param);
            }

            @Override
            public void onMapLogReporter(long engineId, int messageLevel, int messageCode, String message) {
            }

            @Override
            public void onSendBehaviorLog(long engineId, String key, String value, String className) {
            }
        }, null, null, null);
        // Registers this object for map-view, gesture and text-texture callbacks, then binds the
        // surface view that getMapView returns to this service, device and view.
        mMapView.addMapviewObserver(this);
        mMapView.addGestureObserver(this);
        mMapView.setTextTextureObserver(this);
        mMapSurfaceView.setMapService(mMapService);
        mMapSurfaceView.setDefaultDevice(mMapDevice);
        mMapSurfaceView.setDefaultMapView(mMapView);
        mMapView.getOperatorBusiness().setMapTextScale(1.0f);
    }

    @Override
    public View getMapView() {
        // Returns the Android surface view, not the engine's MapView, because the surface view is
        // what gets placed in the layout.
        return mMapSurfaceView;
    }

    @Override
    public IMogoMap getMap() {
        return mIMap;
    }

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Of the lifecycle methods, only onDestroy acts; it destroys the engine MapView once
        // checkMapView passes.
        if (checkMapView()) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onDeviceCreated(int deviceId) {
    }

    @Override
    public void onDeviceDestroyed(int deviceId) {
    }

    @Override
    public void onSurfaceCreated(int deviceId, int width, int height, int status) {
        // onMapLoaded is handed to UiThreadHandler.post instead of being called directly inside
        // the device callback.
        UiThreadHandler.post(() -> MogoMapListenerHandler.getInstance().onMapLoaded());
    }

    @Override
    public void onSurfaceDestroyed(int deviceId, int width, int height, int status) {
    }

    @Override
    public void onSurfaceChanged(int deviceId, int width, int height, int status) {
    }

    @Override
    public void onDeviceRender(int deviceId, int action) {
    }

    @Override
    public void onEGLDoRender(int deviceId) {
    }

    // IMapviewObserver
    @Override
    public void onMapSizeChanged(long engineId) {

    }

    @Override
    public void onMapCenterChanged(long engineId, double x, double y) {
    }

    @Override
    public void onMapLevelChanged(long engineId, boolean animation) {

    }

    @Override
    public void onMapModeChanged(long engineId, int status) {

    }

    @Override
    public void onMapPreviewEnter(long engineId) {

    }

    @Override
    public void onMapPreviewExit(long engineId) {

    }

    @Override
    public void onClickLabel(long engineId, ArrayList<MapLabelItem> arrayList) {

    }

    @Override
    public void onClickBlank(long engineId, float x, float y) {

    }

    @Override
    public void onRenderMap(long engineId, int status) {

    }

    @Override
    public void onRealCityAnimationFinished(long engineId) {

    }

    @Override
    public void onMapAnimationFinished(long engineId, long status) {
    }

    @Override
    public void onRouteBoardData(long engineId, ArrayList<MapRoadTip> arrayList) {

    }

    @Override
    public void onMapHeatActive(long engineId, boolean status) {

    }

    @Override
    public void onScenicActive(long engineId, ScenicInfo scenicInfo) {

    }

    @Override
    public void onIndoorBuildingActivity(long engineId, IndoorBuilding building) {
    }

    @Override
    public void onSelectSubWayActive(long engineId, long[] params) {

    }

    @Override
    public void onMotionFinished(long engineId, int status) {
        // After each motion, reports the current center and zoom. The center is null when
        // checkMapView fails or when reading it throws, and the last two arguments are always 0.
        MogoMapListenerHandler.getInstance().onMapChanged(getWindowCenterLocation(),getZoomLevel(),0,0);
    }

    @Override
    public void onPreDrawFrame(long engineId) {

    }

    @Override
    public void onRenderEnter(long engineId) {

    }

    @Override
    public void onMapViewDestory(long engineId) {

    }

    @Override
    public void onRollAngle(long engineId, float angle) {
    }

    @Override
    public void onPitchAngle(long engineId, float angle) {
    }

    @Override
    public void onCheckIngDataRenderComplete(long engineId, long status) {

    }

    @Override
    public void onMotionEvent(long engineId, @GestureAction.GestureAction1 int type, long x, long y) {
        // Gesture types 0 through 10 are used directly as the MotionEvent action, with down time,
        // event time and meta state all 0. For example, type 2 at (x, y) becomes an event with
        // action 2 at those coordinates. Any other type produces no event and nothing is
        // forwarded.
        MotionEvent motionEvent = null;
        // 手势类型 0 - 10 转换为触摸事件
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                motionEvent = MotionEvent.obtain(0, 0, type, x, y, 0);
                break;
        }

        if (motionEvent != null) {
            MogoMapListenerHandler.getInstance().onTouch(motionEvent);
        }
    }

    // IMapGestureObserver
    @Override
    public void onMoveBegin(long engineId, long x, long y) {

    }

    @Override
    public void onMoveEnd(long engineId, long x, long y) {
    }

    @Override
    public void onMove(long engineId, long x, long y) {

    }

    @Override
    public void onLongPress(long engineId, long x, long y) {

    }

    @Override
    public boolean onDoublePress(long engineId, long x, long y) {
        return false;
    }

    @Override
    public boolean onSinglePress(long engineId, long x, long y, boolean status) {
        return false;
    }

    @Override
    public void onSliding(long engineId, float x, float y) {

    }

    //ITextTextureObserver
    @Override
    public byte[] getCharBitmap(long engineId, int pChar, int tSize) {
        // After each glyph bitmap is built, the device tick count is reset with 6; this step is
        // skipped when no device exists.
        byte[] ret = MapHelper.getTextTextureHelper().getCharBitmap(pChar, tSize);
        if (null != mMapDevice) {
            mMapDevice.resetTickCount(6);
        }
        return ret;
    }

    @Override
    public byte[] getCharsWidths(long engineId, short[] ustrValue, int tSize) {
        return MapHelper.getTextTextureHelper().getCharsWidths(ustrValue);
    }

    /**
     * 设置实时路况开关
     */
    @Override
    public void setTrafficEnabled(boolean enabled) {
        if (checkMapView()) {
            // The flag is sent as 1 or 0 for controller state 1, followed by refreshMap.
            mMapView.setControllerStatesOperator(1, enabled ? 1 : 0, true);
            refreshMap();
        }
    }

    /**
     * 放大和缩小地图视图
     *
     * @param zoomIn true放大，false缩小
     */
    @Override
    public void changeZoom(boolean zoomIn) {
        if (checkMapView()) {
            if (zoomIn) {
                mMapView.mapZoomIn(false, true);
            } else {
                mMapView.mapZoomOut(false, true);
            }
            // Zooming in or out one step calls refreshMap afterwards, which the absolute
            // changeZoom(float) overload below does not do.
            refreshMap();
        }
    }

    @Override
    public void changeZoom(float zoom) {
        if (checkMapView()) {
            // Sets an absolute zoom level directly; unlike the stepping overload, no refreshMap
            // follows.
            mMapView.getOperatorPosture().setZoomLevel(zoom, true, true);
        }
    }

    /**
     * 改变地图模式
     */
    @Override
    public void changeMapMode(EnumMapUI mode) {
        // A null mode returns before checkMapView, so nothing is logged in that case.
        if (mode == null) {
            return;
        }

        if (checkMapView()) {
            // The three view modes map to setMapViewMode values 1, 2 and 0, and the three style
            // modes go to setMapStyleMode. Any other enum value does nothing.
            switch (mode) {
                case CarUp_2D:
                    setMapViewMode(1);
                    break;
                case CarUp_3D:
                    setMapViewMode(2);
                    break;
                case NorthUP_2D:
                    setMapViewMode(0);
                    break;
                case Type_Light:
                    setMapStyleMode(0);
                    break;
                case Type_Night:
                    setMapStyleMode(1);
                    break;
                case Type_AUTO_LIGHT_Night:
                    // The automatic light/night choice passes Integer.MIN_VALUE as the style time
                    // value.
                    setMapStyleMode(Integer.MIN_VALUE);
                    break;
            }
        }
    }

    /**
     * 修改地图的视图模式
     *
     * @param mode 0 北朝上，1 车头朝上，2 3D
     */
    private void setMapViewMode(int mode) {
        if (checkMapView()) {
            // The mode change keeps the current zoom level and allows the center to move.
            MapviewModeParam options = new MapviewModeParam();
            options.bChangeCenter = true;
            options.mode = mode;
            options.mapZoomLevel = getZoomLevel();
            mMapView.setMapMode(options, true);
            refreshMap();
        }
    }

    private void setMapStyleMode(int time) {
        if (checkMapView()) {
            // Reads the current style and changes only its time field before writing it back, so
            // the other style settings are kept.
            MapStyleParam mapStyleParam = mMapView.getOperatorStyle().getMapStyle();
            mapStyleParam.time = time;
            mMapView.getOperatorStyle().setMapStyle(mapStyleParam,false);
            refreshMap();
        }
    }

    /**
     * 将地图视图移动到目标位置
     */
    @Override
    public void moveToCenter(MogoLatLng point) {
        if (checkMapView()) {
            // MapPositionParam takes longitude first, while MogoLatLng stores lat and lng
            // separately. The current zoom is kept, and a null point throws.
            MapPositionParam mapPositionParam = new MapPositionParam(point.lng,
                    point.lat, 0.0, 0.0f, getZoomLevel());
            mMapView.goToPosition(mapPositionParam, true);
        }
    }

    @Override
    public void showMyLocation(boolean show) {
        // Guards on mBizCarControl rather than checkMapView; it stays null if BizPresenter
        // returned none.
        if (mBizCarControl != null) {
            mBizCarControl.setVisible(show);
        }
    }

    /**
     * 地图恢复到锁车模式
     */
    @Override
    public void recoverLockMode() {
        if (checkMapView()) {
            mMapView.exitPreview(true);
        }
    }

    /**
     * 刷新地图
     */
    private void refreshMap() {
        if (checkMapView()) {
            // Resets the map view's tick count with 1 after a change, which the setters above rely
            // on to update the display.
            mMapView.resetTickCount(1);
        }
    }

    /**
     * 展示预览
     */
    @Override
    public void displayOverview() {

    }

    /**
     * 获得像素比例尺，米/像素
     */
    @Override
    public float getScalePerPixel() {
        if (checkMapView()) {
            // Returns 0 when checkMapView fails.
            return (float) mMapView.getOperatorScale().getMetersPerScalePixel();
        }
        return 0;
    }

    /**
     * 获取当前 camera 的缩放级别
     */
    @Override
    public float getZoomLevel() {
        if (checkMapView()) {
            return mMapView.getOperatorPosture().getZoomLevel();
        }
        // Returns 0 without a device. setMapViewMode and moveToCenter call this only after their
        // own check has passed.
        return 0;
    }

    @Override
    public MogoLatLng getCameraNorthEastPosition() {
        if (checkMapView()) {
            // Converts the top-right screen pixel (screen width, 0) to longitude and latitude,
            // then swaps the order for MogoLatLng's lat-then-lon constructor.
            Coord2DDouble rightTop = mMapView.getOperatorPosture().screenToLonLat(WindowUtils.getScreenWidth(mContext), 0);
            return new MogoLatLng(rightTop.lat, rightTop.lon);
        }
        return null;
    }

    @Override
    public MogoLatLng getCameraSouthWestPosition() {
        if (checkMapView()) {
            // Uses the bottom-left pixel (0, screen height), the opposite corner from
            // getCameraNorthEastPosition.
            Coord2DDouble leftBottom = mMapView.getOperatorPosture()
                    .screenToLonLat(0, WindowUtils.getScreenHeight(mContext));
            return new MogoLatLng(leftBottom.lat, leftBottom.lon);
        }
        return null;
    }

    @Override
    public MogoLatLng getWindowCenterLocation() {
        if (checkMapView()) {
            try {
                // Any exception from the engine is logged and turned into null instead of being
                // thrown.
                Coord3DDouble center = mMapView.getOperatorPosture().getMapCenterByLonLat();
                return new MogoLatLng(center.lat, center.lon);
            } catch (Exception e) {
                Logger.e(TAG, e, "error.");
                return null;
            }
        }
        return null;
    }

    /**
     * 设置地图投影中心点
     */
    @Override
    public void setPointToCenter(double ratioWidth, double ratioHeight) {
        if (checkMapView()) {
            // The ratios are narrowed from double to float for the engine call.
            mMapView.setMapProjectionCenter((float) ratioWidth, (float) ratioHeight);
        }
    }

    @Override
    public Point getLocationPointInScreen(MogoLatLng location) {
        // This method does not call checkMapView. Any exception, including one from a null
        // location, is logged and gives null.
        try {
            PointD pointD = mMapView.getOperatorPosture().lonLatToScreen(location.lng, location.lat, 0);
            // Screen coordinates are truncated toward zero, so 120.9 becomes 120.
            return new Point((int) pointD.x, (int) pointD.y);
        } catch (Exception e) {
            Logger.e(TAG, e, "error.");
            return null;
        }
    }

    @Override
    public void startJumpAnimation(IMogoMarker marker, float height, Interpolator interpolator, long duration) {
    }

    /**
     * Tests only mMapDevice, not mMapView, and logs an error on every failed check. Each guarded
     * method depends on this.
     */
    private boolean checkMapView() {
        boolean checkResult = (mMapDevice != null);
        if (!checkResult) {
            Logger.e(TAG, "mapView is Empty.");
        }

        return checkResult;
    }
}
