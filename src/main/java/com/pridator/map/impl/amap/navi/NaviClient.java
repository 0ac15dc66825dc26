/*
 * Implements IMogoNavi on top of GuidePresenter. The lazily created singleton builds the presenter
 * with the client's own endInfo and vias objects and starts its location. initTbt then registers
 * one listener with NaviManager for both route results and guidance. That listener passes new
 * routes and reroutes to the presenter and reports success to MogoNaviListenerHandler. naviTo
 * edits the shared destination and waypoint objects in place before asking the presenter to
 * calculate, and startNavi and stopNavi drive guidance through the same presenter.
 */
package com.pridator.map.impl.amap.navi;

import android.content.Context;
import android.graphics.Rect;

import com.autonavi.gbl.common.path.drive.model.POIInfo;
import com.autonavi.gbl.common.path.option.RouteOption;
import com.autonavi.gbl.common.path.result.PathResult;
import com.autonavi.gbl.route.model.PathResultData;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.amap.presenter.GuidePresenter;
import com.pridator.map.impl.amap.presenter.MapManager;
import com.pridator.map.impl.amap.presenter.NaviManager;
import com.pridator.map.navi.IMogoNavi;
import com.pridator.map.navi.MogoCalculatePath;
import com.pridator.map.navi.MogoNaviConfig;
import com.pridator.map.navi.MogoNaviListenerHandler;
import com.pridator.map.navi.OnCalculatePathItemClickInteraction;
import com.pridator.utils.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德导航实现类
 */
public class NaviClient implements IMogoNavi {
    private static final String TAG = "NaviClient";

    //算路监听
    private NaviListenerAdapter mAMapNaviListener = new NaviListenerAdapter() {
        @Override
        public void onNewRoute(PathResultData pathResultData, PathResult pathResult, Object extra) {
            super.onNewRoute(pathResultData, pathResult,extra);

            // The presenter receives the route before success is announced, so success listeners
            // can already query getCalculatedStrategies.
            mGuidePresenter.getNewRoute(pathResultData.type,pathResult);
            MogoNaviListenerHandler.getInstance().onCalculateSuccess();
        }

        @Override
        public void onReroute(RouteOption option) {
            mGuidePresenter.onReroute(option);
        }
    };

    private GuidePresenter mGuidePresenter;//引导实现类，

    //算路请求入参
    protected POIInfo startInfo = new POIInfo();
    /**
     * endInfo and vias are the same objects given to GuidePresenter in the constructor; they are
     * never reassigned, only mutated by naviTo.
     */
    protected POIInfo endInfo = new POIInfo();
    protected ArrayList<POIInfo> vias = new ArrayList<>();
    private  MogoNaviConfig mMogoNaviConfig = new MogoNaviConfig();
    /**
     * volatile makes the double-checked locking in getInstance correct, so a thread that sees a
     * non-null reference also sees a fully constructed client.
     */
    private static volatile NaviClient sInstance;
    private boolean mIsRealNavi;

    private NaviClient( Context context) {

        // The presenter is built on whatever map view MapManager holds at the time of the first
        // getInstance call.
        mGuidePresenter = new GuidePresenter(MapManager.getInstance().getMapView(), endInfo, vias);
        mGuidePresenter.initLoc();
    }


    public void initTbt() {
        // The same adapter object is registered as both the route observer and the navi observer.
        NaviManager.getInstance().registerRouteObserver(mAMapNaviListener); //算路监听注册
        NaviManager.getInstance().registerNaviObserver(mAMapNaviListener);
        NaviManager.getInstance().controlGuide(54, "1");
    }

    /**
     * Only the first call constructs the client; the context passed on later calls is ignored.
     */
    public static NaviClient getInstance(Context context) {
        if (sInstance == null) {
            synchronized (NaviClient.class) {
                if (sInstance == null) {
                    sInstance = new NaviClient( context);
                }
            }
        }
        return sInstance;
    }

    public synchronized void release() {
        // Clearing the reference first means the next getInstance builds a fresh client and
        // presenter.
        sInstance = null;
        mGuidePresenter.uninit();
    }

    public void naviTo(MogoLatLng endPoint) {
        naviTo(endPoint,mMogoNaviConfig);
    }

    public void naviTo(MogoLatLng endPoint, MogoNaviConfig config) {
        naviTo(endPoint,null,config);
    }

    public void naviTo(MogoLatLng endPoint, List<MogoLatLng> wayPoints) {
        naviTo(endPoint,wayPoints,mMogoNaviConfig);
    }


    /**
     * 高德导航规划路径
     *
     * @param endPoint 终点经纬度
     * @param wayPoints 经过点
     * @param config 配置文件
     */
    public void naviTo(MogoLatLng endPoint, List<MogoLatLng> wayPoints, MogoNaviConfig config) {
        if (!checkAMapNavi())
            return;

        Logger.i(TAG, "开始规划路径");

        // Because null falls back to a new default here and in reCalculateRoute, getNaviConfig
        // never returns null.
        mMogoNaviConfig = config;
        if (mMogoNaviConfig == null){
            mMogoNaviConfig = new MogoNaviConfig();
        }

        //设置终点 mogoLatLng 转成 amap 格式
        endInfo.realPos.lon = endPoint.lng;
        endInfo.realPos.lat = endPoint.lat;
        mGuidePresenter.setEndInfo(endInfo.realPos);

        //设置经过点 转成 amap poiinfo
        vias.clear();
        if (wayPoints != null && !wayPoints.isEmpty()) {
            for (MogoLatLng mogoLatLng : wayPoints) {
                POIInfo via = new POIInfo();
                via.realPos.lat = mogoLatLng.lat;
                via.realPos.lon = mogoLatLng.lng;
                vias.add(via);
            }
        }
        mGuidePresenter.calRouteAOS();//执行算路

    }

    /**
     * 高德导航 重新规划路径，仅更新配置
     *
     * @param config 配置文件
     */
    public void reCalculateRoute(MogoNaviConfig config) {
        if (!checkAMapNavi())
            return;
        // Only the stored config changes; no new route calculation is started here.
        mMogoNaviConfig = config;
        if (mMogoNaviConfig == null){
            mMogoNaviConfig = new MogoNaviConfig();
        }
    }

    public void stopNavi() {
        mGuidePresenter.stopNavi(); //注意这里要停止导航
    }

    public void startNavi(boolean isRealNavi) {
        mIsRealNavi = isRealNavi;
        // A real navigation maps to presenter mode 0 and any other to 1.
        mGuidePresenter.startNavi(isRealNavi ? 0 : 1);
    }

    public boolean isNaviing() {
        return mGuidePresenter.isNaving();
    }

    public boolean setBroadcastMode(int type) {
        return false;
    }

    public List<MogoLatLng> getNaviPathCoordinates() {
        return null;
    }

    public List<MogoCalculatePath> getCalculatedStrategies() {
        return mGuidePresenter.getMogoCalculatePaths();
    }

    public OnCalculatePathItemClickInteraction getItemClickInteraction() {
        return null;
    }

    public void setLineClickInteraction(OnCalculatePathItemClickInteraction onItemClickInteraction) {

    }

    public void clearCalculatePaths() {

    }

    public void setCalculatePathDisplayBounds(Rect rect) {

    }

    private boolean checkAMapNavi() {
        // A null presenter makes naviTo and reCalculateRoute return without doing anything, after
        // logging an error.
        if (null == mGuidePresenter) {
            Logger.e(TAG, "高德导航实例为空！！！");
            return false;
        }
        return true;
    }

    public MogoNaviConfig getNaviConfig() {
        return mMogoNaviConfig;
    }

    public boolean isRealNavi() {
        return mIsRealNavi;
    }
}
