/*
 * Wraps the native positioning, route-planning, guidance and position-replay services behind one
 * lazily created singleton. init fetches each service from ServiceMgr and initialises positioning
 * first, so that replay and the pos-to-guide binding can receive it. It registers this object as
 * the observer of every service and keeps each init code; isInitSuccess needs all three codes to
 * be 0. Request methods fill RouteOption or RouteAosOption, push matching electric-vehicle and
 * guide settings, and forward the request, returning -1, 0 or 1 when a service or argument is
 * missing. Most native callbacks become android Messages with their own what code, or formatted
 * text, posted through the shared AutoMessenger.
 */
package com.pridator.map.impl.amap.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.autonavi.gbl.common.model.Coord3DDouble;
import com.autonavi.gbl.common.model.ElecInfoConfig;
import com.autonavi.gbl.common.path.drive.model.POIForRequest;
import com.autonavi.gbl.common.path.drive.model.POIInfo;
import com.autonavi.gbl.common.path.drive.model.TollGateInfo;
import com.autonavi.gbl.common.path.option.RouteOption;
import com.autonavi.gbl.common.path.option.RouteStrategy;
import com.autonavi.gbl.common.path.option.RouteType;
import com.autonavi.gbl.common.path.option.UserAvoidInfo;
import com.autonavi.gbl.common.path.result.PathResult;
import com.autonavi.gbl.common.path.result.VariantPathWrap;
import com.autonavi.gbl.guide.GuideService;
import com.autonavi.gbl.guide.model.AsyncInfo;
import com.autonavi.gbl.guide.model.CrossImageInfo;
import com.autonavi.gbl.guide.model.CruiseCongestionInfo;
import com.autonavi.gbl.guide.model.CruiseEventInfo;
import com.autonavi.gbl.guide.model.CruiseFacilityInfo;
import com.autonavi.gbl.guide.model.CruiseInfo;
import com.autonavi.gbl.guide.model.CruiseTimeAndDist;
import com.autonavi.gbl.guide.model.DriveEventTip;
import com.autonavi.gbl.guide.model.ElecVehicleETAInfo;
import com.autonavi.gbl.guide.model.ExitDirectionInfo;
import com.autonavi.gbl.guide.model.LaneInfo;
import com.autonavi.gbl.guide.model.LightBarInfo;
import com.autonavi.gbl.guide.model.LockScreenTip;
import com.autonavi.gbl.guide.model.ManeuverInfo;
import com.autonavi.gbl.guide.model.MixForkInfo;
import com.autonavi.gbl.guide.model.NaviCamera;
import com.autonavi.gbl.guide.model.NaviCongestionInfo;
import com.autonavi.gbl.guide.model.NaviFacility;
import com.autonavi.gbl.guide.model.NaviInfo;
import com.autonavi.gbl.guide.model.NaviIntervalCamera;
import com.autonavi.gbl.guide.model.NaviIntervalCameraDynamicInfo;
import com.autonavi.gbl.guide.model.NaviPath;
import com.autonavi.gbl.guide.model.NaviRoadFacility;
import com.autonavi.gbl.guide.model.NaviStatisticsInfo;
import com.autonavi.gbl.guide.model.NaviWeatherInfo;
import com.autonavi.gbl.guide.model.ObtainInfo;
import com.autonavi.gbl.guide.model.PathTrafficEventInfo;
import com.autonavi.gbl.guide.model.RouteTrafficEventInfo;
import com.autonavi.gbl.guide.model.SocolEventInfo;
import com.autonavi.gbl.guide.model.SoundInfo;
import com.autonavi.gbl.guide.model.SuggestChangePathReason;
import com.autonavi.gbl.guide.model.TMCIncidentReport;
import com.autonavi.gbl.guide.model.TrafficSignal;
import com.autonavi.gbl.guide.model.guidecontrol.ElecVehicleCharge;
import com.autonavi.gbl.guide.model.guidecontrol.NaviParam;
import com.autonavi.gbl.guide.model.guidecontrol.Param;
import com.autonavi.gbl.guide.observer.ICruiseObserver;
import com.autonavi.gbl.guide.observer.INaviObserver;
import com.autonavi.gbl.guide.observer.ISoundPlayObserver;
import com.autonavi.gbl.pos.PosService;
import com.autonavi.gbl.pos.model.DrInfo;
import com.autonavi.gbl.pos.model.LocInfo;
import com.autonavi.gbl.pos.model.LocLogConf;
import com.autonavi.gbl.pos.model.LocModeType;
import com.autonavi.gbl.pos.model.LocParallelRoadInfo;
import com.autonavi.gbl.pos.model.LocSignData;
import com.autonavi.gbl.pos.model.PosWorkPath;
import com.autonavi.gbl.pos.observer.IPosDrInfoObserver;
import com.autonavi.gbl.pos.observer.IPosLocInfoObserver;
import com.autonavi.gbl.pos.observer.IPosParallelRoadObserver;
import com.autonavi.gbl.pos.observer.IPosSignInfoObserver;
import com.autonavi.gbl.pos.observer.IPosSwitchParallelRoadObserver;
import com.autonavi.gbl.pos.replay.PosReplayService;
import com.autonavi.gbl.route.RouteService;
import com.autonavi.gbl.route.model.PathResultData;
import com.autonavi.gbl.route.model.RouteAosOption;
import com.autonavi.gbl.route.model.RouteRestorationOption;
import com.autonavi.gbl.route.model.WeatherLabelItem;
import com.autonavi.gbl.route.observer.IRouteResultObserver;
import com.autonavi.gbl.route.observer.IRouteWeatherObserver;
import com.autonavi.gbl.servicemanager.ServiceMgr;
import com.autonavi.gbl.util.model.BinaryStream;
import com.elegant.analytics.utils.Logger;
import com.pridator.map.impl.amap.messager.AutoMessenger;
import com.pridator.map.impl.amap.utils.AutoConstant;
import com.pridator.map.impl.amap.utils.CommonUtil;
import com.pridator.map.impl.amap.utils.GuideUtil;
import com.pridator.map.impl.amap.utils.LocationInstrument;

import java.util.ArrayList;

/**
 * @description: 高德TBT Manager
 */
public class NaviManager implements
        IRouteResultObserver, ICruiseObserver, INaviObserver, IRouteWeatherObserver, ISoundPlayObserver, IPosLocInfoObserver, IPosParallelRoadObserver, IPosSwitchParallelRoadObserver, LocationInstrument.OnLocationChangeListener, IPosDrInfoObserver, IPosSignInfoObserver {


    private static final String TAG = "NaviManager";
    /**
     * Native service handles are taken from ServiceMgr in the init methods and set to null by the
     * matching destroy method. Most public wrappers check them for null, so calls made before init
     * or after uninit return false, -1 or an empty value instead of reaching the service.
     */
    private PosService mPosService;
    private RouteService mRouteService;
    private GuideService mGuideService;

    /***
     * TBT算路请求超时时间
     */
    private int mTbtReqTimeOut = 5000;
    /***
     * [AOS专用]算路请求超时时间,超过这个时间，会终止此次算路请求
     */
    private long mAosReqTimeOut = 8000;

    /**
     * 是否和autosdk保持一致
     */
    private boolean mSyncAmapAutoPara = false;

    /**
     * 定位回放服务
     */
    private PosReplayService mPosReplayService;

    /**
     * Single-slot observer references for outside listeners. The callbacks in this class never
     * read them, because they post to mMessenger instead. The slots are only stored, cleared and
     * handed out through the register, unregister and get methods below.
     */
    private IRouteResultObserver mRouteObserver;
    private IRouteWeatherObserver mRouteWeatherObserver;
    private INaviObserver mNaviObserver;
    private ICruiseObserver mCruiseObserver;
    private IPosLocInfoObserver mPosLocInfoObserver;
    private IPosParallelRoadObserver mPosParallelRoadObserver;
    private IPosSwitchParallelRoadObserver mPosSwitchParallelRoadObserver;
    private IPosDrInfoObserver mPosDrInfoObserver;
    private IPosSignInfoObserver mPosSignInfoObserver;

    /**
     * Returns null before init and after uninit, because destroyPos sets the handle to null.
     */
    public PosService getPosService() {
        return mPosService;
    }

    public GuideService getGuideService() {
        return mGuideService;
    }

    public RouteService getRouteService() {
        return mRouteService;
    }
    /**
     * Init result codes from the three services. -9999 marks "not initialised" and is restored by
     * uninit, so isInitSuccess stays false until each init call has returned 0 again.
     */
    private long route = -9999;
    private int guide = -9999;
    private long pos = -9999;

    /**
     * Shared sink for every callback below. Callbacks build a Message from it and send it back
     * through it, and uninit and stopNavi call clearAllMessages on it.
     */
    public final AutoMessenger mMessenger;

    /**
     * Holder
     */
    private static class NaviManagerHolder {
        /**
         * Holder idiom: the JVM creates the instance the first time getInstance touches this
         * class, and class initialisation makes that creation happen once without explicit
         * locking.
         */
        private static NaviManager mInstance = new NaviManager();
    }

    /**
     * Private so that getInstance is the only way to get the manager. The messenger reference is
     * fixed here and never replaced.
     */
    private NaviManager() {
        mMessenger = AutoMessenger.getInstance();
    }

    public static NaviManager getInstance() {
        return NaviManagerHolder.mInstance;
    }

    /**
     * 初始化TBT
     *
     * @return 是否初始化成功
     */
    public boolean init() {
        // Services must exist before the location listener is attached, because onLocationChange
        // forwards signals to mPosService once isInitSuccess holds.
        initTBT();
        // The listener is set before LocationInstrument.init, so any location delivered during
        // that init call already reaches this object.
        LocationInstrument.getInstance().setOnLocationChangeListener(this);
        LocationInstrument.getInstance().init();
        // Reports success only when the route, guide and pos init calls all returned 0. A failure
        // in any one of them makes init return false, while the services that did start remain
        // registered.
        return isInitSuccess();
    }

    /**
     * Order matters: initPos must run first, because initPosReplay passes mPosService to the
     * replay service, and the binding below needs both mPosService and mGuideService.
     */
    private void initTBT() {
        //初始化服务
        initPos();
        initPosReplay();
        initRoute();
        initGuide();

        //绑定服务
        int i = ServiceMgr.getServiceMgrInstance().bindPos2Guide(mPosService, mGuideService);
        // The binding result is only logged. It plays no part in isInitSuccess, which looks at the
        // three init codes alone.
        Log.i(TAG, "initTBT: 绑定服务 i = " + i);
        bindPos2Guide();
    }


    /**
     * True only when ServiceMgr returns 0 for the pos-to-guide binding.
     */
    private boolean bindPos2Guide() {
        return 0 == ServiceMgr.getServiceMgrInstance().bindPos2Guide(mPosService, mGuideService);
    }

    /**
     * 初始化Pos
     */
    private void initPos() {
        // Builds the location mode bit set from AutoConstant.YJDSeason2Type, starts the pos
        // service with working paths under AutoConstant.PATH, and attaches this object as each pos
        // observer.
        LocModeType type = new LocModeType();

        // Wraps the index into the bounds of YJDNames, so the delayed toast below can read
        // YJDNames at that index. For example, a value of 4 with three names becomes 1.
        AutoConstant.YJDSeason2Type %= AutoConstant.YJDNames.length;
        // Only indices 0, 1 and 2 add bits to funcs. Any other in-range index leaves the default
        // LocModeType flags unchanged.
        switch (AutoConstant.YJDSeason2Type) {
            case 0:
                type.funcs |= 8192;
                break;
            case 1:
                type.funcs |= 8192;
                type.funcs |= 16384;
                break;
            case 2:
                type.funcs |= 1 << 29;
                break;
        }

        // The context and location paths both point at the same pos folder under
        // AutoConstant.PATH.
        PosWorkPath stWorkPath = new PosWorkPath();
        stWorkPath.contextPath = AutoConstant.PATH + "/pos/";
        stWorkPath.locPath = AutoConstant.PATH + "/pos/";
        // Id 9 is the pos slot. destroyPos removes the same id, so the two must stay in step.
        mPosService = (PosService) ServiceMgr.getServiceMgrInstance().getBLService(9);
        // Stored as the pos init code. Any value other than 0 makes isInitSuccess false.
        pos = mPosService.init(stWorkPath, type, null);
        // Registers this object for location updates, parallel roads, parallel-road switching,
        // dead-reckoning info and signal info. destroyPos removes each of these five
        // registrations.
        mPosService.addLocInfoObserver(this, 0);
        //添加并行道，并行道切换的监听
        mPosService.addParallelRoadObserver(this);
        mPosService.addSwitchParallelRoadObserver(this);
        // Turns signal recording on with a default LocLogConf.
        mPosService.signalRecordSwitch(true, new LocLogConf());
        mPosService.addPosDrInfoObserver(this);
        mPosService.addSignInfoObserver(this);

        //延迟提示驾驶模式
        CommonUtil.getHandler().postDelayed(new Runnable() {
            // Runs 2000 ms later on the CommonUtil handler and shows the name at the index
            // normalised above, so the user sees which mode was chosen.
            @Override
            public void run() {
                CommonUtil.showShortToast(AutoConstant.YJDNames[AutoConstant.YJDSeason2Type]);
            }
        }, 2000);

    }

    /**
     * 初始化Route
     */
    private void initRoute() {
        // Id 13 is the route slot, and destroyRoute removes the same id.
        mRouteService = (RouteService) ServiceMgr.getServiceMgrInstance().getBLService(13);
        Log.i(TAG, "initRouteService: mRouteService = " + mRouteService);
        // The route init code is stored for isInitSuccess, which needs it to be 0.
        route = mRouteService.init();
        Log.i(TAG, "initRouteService: route = " + route);
        // This object receives both the route results and the route weather results, and forwards
        // them through mMessenger.
        mRouteService.addRouteResultObserver(this);
        mRouteService.addRouteWeatherObserver(this);

    }


    /**
     * 初始化Guide
     */
    private void initGuide() {
        // Id 12 is the guide slot, and destroyGuide removes the same id.
        mGuideService = (GuideService) ServiceMgr.getServiceMgrInstance().getBLService(12);
        guide = mGuideService.init();
        // Guide control key 59 is set to "1" once, right after init and before the observers are
        // added.
        mGuideService.control(59, "1");
        Log.i(TAG, "initGuide: " + mGuideService);
        // Registers this object for cruise, navigation and sound events. destroyGuide removes all
        // three.
        mGuideService.addCruiseObserver(this);
        mGuideService.addNaviObserver(this);
        mGuideService.addSoundPlayObserver(this);
        Log.i(TAG, "initGuideService: guide = " + guide);
    }

    /**
     * Id 10 is the replay slot. The replay service is tied to the current mPosService, so it must
     * be created after initPos. It replays the file test.loc under SD_PATH at a replay speed time
     * of 1000.
     */
    private void initPosReplay() {
        mPosReplayService = (PosReplayService) ServiceMgr.getServiceMgrInstance().getBLService(10);
        //设置pos服务
        mPosReplayService.setPosService(mPosService);
        //设置回放速度
        mPosReplayService.setReplaySpeedTime(1000);
        //设置loc回放文件
        mPosReplayService.setLocPath(AutoConstant.SD_PATH + "test.loc");
    }

    /**
     * 是否初始化成功
     *
     * @return 三个服务是否都初始化成功
     */
    public boolean isInitSuccess() {
        // Every service must have returned exactly 0. Any other value, including the -9999
        // sentinel, counts as not initialised.
        return route == 0
                && guide == 0
                && pos == 0;
    }

    /**
     * 导航Manager反初始化
     */
    public void uninit() {
        // Tears down in a fixed order: queued messages and observer slots first, so nothing
        // reaches outside listeners, then replay, guide, route and pos, then the reset codes and
        // the location listener.
        Logger.w(AutoConstant.TAG_BLAction, "naviManager uninit...");
        mMessenger.clearAllMessages();
        mRouteObserver = null;
        mRouteWeatherObserver = null;
        mNaviObserver = null;
        mCruiseObserver = null;
        mPosLocInfoObserver = null;
        mPosParallelRoadObserver = null;
        mPosSwitchParallelRoadObserver = null;
        mPosDrInfoObserver = null;
        mPosSignInfoObserver = null;
        // Replay is destroyed before pos because it was given the pos service in initPosReplay.
        destroyPosReplay();
        destroyGuide();
        destroyRoute();
        destroyPos();
        // Resetting the codes makes isInitSuccess false, so onLocationChange stops forwarding to
        // the now-null mPosService.
        route = -9999;
        guide = -9999;
        pos = -9999;
        // Detaches this object from LocationInstrument, which init attached, so no further
        // location changes arrive.
        LocationInstrument.getInstance().setOnLocationChangeListener(null);
    }


    /**
     * 反初始化Replay
     */
    private void destroyPosReplay() {
        // Guarded by the null check, so calling it twice, or without a prior init, does nothing.
        if (mPosReplayService != null) {
            ServiceMgr.getServiceMgrInstance().removeBLService(10);
            mPosReplayService = null;
        }
    }

    /**
     * 反初始化Pos
     */
    private void destroyPos() {
        // Removes the five observers added in initPos before removing service id 9, then sets the
        // handle to null so the wrappers stop using it.
        if (mPosService != null) {
            mPosService.removeLocInfoObserver(this);
            mPosService.removeParallelRoadObserver(this);
            mPosService.removeSwitchParallelRoadObserver(this);
            mPosService.removePosDrInfoObserver(this);
            mPosService.removeSignInfoObserver(this);
            ServiceMgr.getServiceMgrInstance().removeBLService(9);
            mPosService = null;
        }
    }


    /**
     * Passes a start position and heading straight to the pos service. Ignored when pos is not
     * initialised.
     */
    public void setContextPos(Coord3DDouble pos, float heading) {
        if (mPosService != null) {
            mPosService.setContextPos(pos, heading);
        }
    }


    /**
     * 反初始化Route
     */
    private void destroyRoute() {
        // Detaches the route result observer, removes service id 13 and sets the handle to null.
        if (mRouteService != null) {
            mRouteService.removeRouteResultObserver(this);
            ServiceMgr.getServiceMgrInstance().removeBLService(13);
            mRouteService = null;
        }
    }

    /**
     * 反初始化Guide
     */
    private void destroyGuide() {
        // Removes the cruise, navi and sound observers added in initGuide, then service id 12.
        if (mGuideService != null) {
            mGuideService.removeCruiseObserver(this);
            mGuideService.removeNaviObserver(this);
            mGuideService.removeSoundPlayObserver(this);
            ServiceMgr.getServiceMgrInstance().removeBLService(12);
            mGuideService = null;
        }
    }


    /**
     * 设置Route属性
     *
     * @param key
     * @param val
     * @return
     */
    public boolean controlRoute(int key, String val) {
        // Returns false without a service, otherwise whatever the route service's control call
        // returns for this key and value.
        return mRouteService != null && mRouteService.control(key, val);
    }


    /**
     * 设置Guide属性
     *
     * @param key
     * @param val
     * @return
     */
    public boolean controlGuide(int key, String val) {
        // Same contract as controlRoute, but for guide control keys.
        return mGuideService != null && mGuideService.control(key, val);
    }


    /**
     * 设置Param
     *
     * @param param
     * @return
     */
    public boolean setGuideParam(Param param) {
        // The handle is logged before the null check, so a null guide service is visible in the
        // log when this returns false.
        Log.i(TAG, "setGuideParam: " + mGuideService);
        return mGuideService != null && mGuideService.setParam(param);
    }

    /**
     * 当前GPS信号
     *
     * @param locSignData
     */
    public void setSignInfo(LocSignData locSignData) {
        // Forwards a GNSS signal sample directly to the pos service. Unlike onLocationChange, this
        // is not gated on isInitSuccess.
        if (mPosService != null) {
            mPosService.setSignInfo(locSignData);
        }
    }


    /**
     * replay状态控制
     *
     * @param s 状态类型
     */
    public void controlReplay(int s) {
        // Accepted states: 0 does nothing, 1 starts, 2 pauses, 3 resumes and 4 stops replay. Any
        // other value is ignored.
        switch (s) {
            case 0: // 初始态
                break;
            case 1: //开始回放
                mPosReplayService.start();
                break;
            case 2: // 暂停
                mPosReplayService.pause();
                break;
            case 3: //恢复
                mPosReplayService.resume();
                break;
            case 4: //停止
                mPosReplayService.stop();
                break;
        }
    }

    //interface

    @Override
    public void onLocationChange(LocSignData locSignData) {
        // Signals are dropped until all three services have initialised successfully, and again
        // after uninit resets the codes.
        if (isInitSuccess()) {
            mPosService.setSignInfo(locSignData);
        }
    }


    /**
     * ----------------路线有关的回调------------------
     */
    public void registerRouteObserver(IRouteResultObserver obs) {
        // One slot only: registering replaces any earlier observer.
        mRouteObserver = obs;
    }

    public void unregisterRouteObserver(IRouteResultObserver obs) {
        // Clears the slot whatever observer is passed, even one that was never registered. The
        // other unregister methods follow the same pattern.
        mRouteObserver = null;
    }

    /**
     * Returns the one registered observer, or null.
     */
    public IRouteResultObserver getRouteObservers() {
        return mRouteObserver;
    }

    public void registerRouteWeatherObserver(IRouteWeatherObserver obs) {
        mRouteWeatherObserver = obs;
    }

    public void unregisterRouteWeatherObserver(IRouteWeatherObserver obs) {
        mRouteWeatherObserver = null;
    }

    /**
     * Returns the one registered weather observer, or null.
     */
    public IRouteWeatherObserver getRouteWeatherObserver() {
        return mRouteWeatherObserver;
    }

    /**
     * ---------------导航回调------------------
     */
    public void registerNaviObserver(INaviObserver obs) {
        // Replaces any earlier navigation observer.
        mNaviObserver = obs;
    }

    public void unregisterNaviObserver(INaviObserver obs) {
        mNaviObserver = null;
    }

    public INaviObserver getNaviObserver() {
        return mNaviObserver;
    }

    /**
     * ---------------巡航回调------------------
     */
    public void registerCruiseObserver(ICruiseObserver obs) {
        // Replaces any earlier cruise observer.
        mCruiseObserver = obs;
    }

    public void unregisterCruiseObserver(ICruiseObserver obs) {
        mCruiseObserver = null;
    }

    public ICruiseObserver getCruiseObserver() {
        return mCruiseObserver;
    }

    /**
     * ---------------当前位置------------------
     */
    public void registerIPosLocInfoObserver(IPosLocInfoObserver obs) {
        // Replaces any earlier location observer. uninit clears it together with the other slots.
        mPosLocInfoObserver = obs;
    }

    public void unregisterPosLocInfoObserver(IPosLocInfoObserver obs) {
        mPosLocInfoObserver = null;
    }

    public IPosLocInfoObserver getPosLocInfoObserver() {
        return mPosLocInfoObserver;
    }


    /**
     * ---------------并行道信息------------------
     */
    public void registerIPosParallelRoadObserver(IPosParallelRoadObserver obs) {
        // Replaces any earlier parallel-road observer.
        mPosParallelRoadObserver = obs;
    }

    public void unregisterPosParallelRoadObserver(IPosParallelRoadObserver obs) {
        mPosParallelRoadObserver = null;
    }

    public IPosParallelRoadObserver getPosParallelRoadObserver() {
        return mPosParallelRoadObserver;
    }

    /**
     * ---------------并行道-主辅路切换------------------
     */
    public void registerPosSwitchParallelRoadObserver(IPosSwitchParallelRoadObserver obs) {
        // Replaces any earlier parallel-road switch observer.
        mPosSwitchParallelRoadObserver = obs;
    }

    public void unregisterPosSwitchParallelRoadObserver(IPosSwitchParallelRoadObserver obs) {
        mPosSwitchParallelRoadObserver = null;
    }

    public IPosSwitchParallelRoadObserver getPosSwitchParallelRoadObserver() {

        return mPosSwitchParallelRoadObserver;
    }


    /**
     * The dead-reckoning and signal slots have no unregister methods; only uninit clears them.
     */
    public void registerPosDrInfoObserver(IPosDrInfoObserver obs) {
        mPosDrInfoObserver = obs;
    }

    public void registerPosSignInfoObserver(IPosSignInfoObserver observer) {
        mPosSignInfoObserver = observer;

    }

    public IPosSignInfoObserver getPosSignInfoObserver(){
        return mPosSignInfoObserver;
    }

    public IPosDrInfoObserver getPosDrInfoObserver() {
        return mPosDrInfoObserver;
    }

    /**
     * 路线天气请求
     *
     * @param pathResultWrap
     * @return long
     */
    public long requestPathWeather(VariantPathWrap pathResultWrap) {
        // Returns -1 without a route service, otherwise the route service's request code. The
        // result arrives later through onWeatherUpdated, tagged with its query id.
        long code;
        if (null != mRouteService) {
            code = mRouteService.requestPathWeather(pathResultWrap);
            Log.i(TAG, "requestPathWeather: code = " + code);
        } else {
            code = -1;
        }
        return code;
    }


    /**
     * 设置电车信息配置
     *
     * @param elecInfoConfig
     */
    public void setElecInfoConfigByRoute(ElecInfoConfig elecInfoConfig) {
        // Only the route service receives this config. setElecInfoConfigByGuide is the guide-side
        // counterpart.
        if (null != mRouteService) {
            mRouteService.setElecInfoConfig(elecInfoConfig);
        }
    }

    /**
     * @param option:
     * @Description 传入Tbt路径规划起终点及通过点信息，请求路径规划
     */
    public long requestTbtRoute(RouteOption option) {
        // Before asking for the route, the guide receives a type 7 Param whose navi fields copy
        // the option's constrain code and strategy, so guidance matches the planned route.
        long code;
        if (null != mRouteService) {
            // initGuideNaviParam also sends the constrain code to guide control key 71 as a side
            // effect.
            Param param = initGuideNaviParam(option, new Param());
            mGuideService.setParam(param);
            code = mRouteService.requestRoute(option);
            Log.i(TAG, "requestTbtRoute: code = " + code);
        } else {
            code = -1;
        }
        return code;
    }


    /**
     * @param option:
     * @return
     * @Description 传入Tbt路径规划起终点及通过点信息，请求重新路径规划
     */
    public long requestReroute(RouteOption option) {
        // Unlike requestTbtRoute(RouteOption), this sends no guide param and only forwards the
        // option. It returns -1 without a route service.
        long code;
        if (null != mRouteService) {
            code = mRouteService.requestRoute(option);
            Log.i(TAG, "requestReroute: code = " + code);
        } else {
            code = -1;
        }
        return code;
    }


    /**
     * 传入算路点信息及算路参数，请求Tbt路径规划
     *
     * @return 请求ID，参数非法时为0
     */
    public long requestTbtRoute(@Nullable POIForRequest endPOI,
                                @Nullable UserAvoidInfo avoidInfo,
                                @RouteStrategy.RouteStrategy1
                                int requestRouteType,//算路策略
                                @RouteType.RouteType1
                                int routeType,
                                int constrainCode,//算路限行code
                                boolean switchGrabMode,//是否启用抓路优化
                                int electricType,
                                float vehicleCharge) {

        // 0 is the "invalid arguments" result. It is returned when there is no end POI or when
        // either the route or the guide service is missing.
        long result = 0;
        if (endPOI == null || mGuideService == null || mRouteService == null) {
            Logger.d(TAG, "算路失败,参数非法,请检查后再试");
            return result;
        }
        // The option is created here and released with delete() right after requestRoute returns,
        // so it must not escape this method.
        RouteOption option = RouteOption.create();
        option.setPOIForRequest(endPOI);
        option.setRouteStrategy(requestRouteType);
        option.setRouteType(routeType);
        option.setConstrainCode(constrainCode);
        option.setVehicleCharge(vehicleCharge);
        option.setUserAvoidInfo(avoidInfo);

        // With grab mode on, CommonUtil adjusts the end POI before the request is sent. The option
        // already holds endPOI, so the adjustment applies to the same object it was given.
        if (switchGrabMode) {
            CommonUtil.grabRouteOptimizeTBT(endPOI);
        }

        // Car types 2 to 5 inclusive count as electric. A carType of 1 or 6, for example, goes
        // down the non-electric branch.
        boolean isEleCar = electricType >= 2 && electricType <= 5;
        // Bit 0x4000 of the constrain code gates the charging flag, and only for electric cars.
        // For example, 0x4001 with type 3 gives true, while 0x4001 with type 1 gives false.
        boolean isStartCharging = (constrainCode & 0x4000) > 0;
        isStartCharging = isStartCharging && isEleCar;
        // The same electric config goes to both route and guide, and the guide also receives a
        // type 7 Param carrying the constrain code and strategy.
        if (isEleCar) {
            ElecInfoConfig config = CommonUtil.generateElecConfig(isStartCharging);
            mRouteService.setElecInfoConfig(config);
            mGuideService.setElecInfoConfig(config);
            ElecVehicleCharge elecVehicleCharge = new ElecVehicleCharge();
            elecVehicleCharge.vehicleCharge = vehicleCharge;
            NaviParam naviParam = new NaviParam();
            naviParam.constrainCondition = constrainCode;
            naviParam.requestRouteType = requestRouteType;
            Param param = new Param();
            param.navi = naviParam;
            param.type = 7;
            mGuideService.setParam(param);

        } else {
            // Non-electric requests clear any electric config left on either service by an earlier
            // request.
            mRouteService.setElecInfoConfig(null);
            mGuideService.setElecInfoConfig(null);
        }

        // The car type, as a decimal string, goes to route control key 3 and guide control key 36.
        // The constrain code goes to guide control key 71.
        String animode = electricType + "";
        mRouteService.control(3, animode);
        mGuideService.control(36, animode);
        mGuideService.control(71, constrainCode + "");

        // The request id returned by the route service; the matching result later arrives in
        // onNewRoute or onNewRouteError.
        result = mRouteService.requestRoute(option);
        option.delete();
        return result;
    }

    /**
     * When true, requestAosRoute adds a fixed set of extra parameters to every AOS option.
     */
    public boolean isSyncAmapAutoPara() {
        return mSyncAmapAutoPara;
    }

    public void syncAmapAutoPara(boolean sync) {
        this.mSyncAmapAutoPara = sync;
    }


    /**
     * Holds the last timeout the route service accepted through updateTbtReqTimeout, 5000 by
     * default.
     */
    public int getmTbtReqTimeOut() {
        return mTbtReqTimeOut;
    }

    /**
     * @description：更新sdk算路超时时间
     */
    public boolean updateTbtReqTimeout(int timeout) {
        // Values of 0 or below fall back to 5000. For example, -1 sends "5000" to route control
        // key 373.
        boolean result = false;
        if (timeout <= 0) {
            timeout = 5000;
        }
        result = getRouteService().control(373, timeout + "");
        // The cached value changes only when the route service accepts the control call, so the
        // getter always reflects an accepted setting.
        if (result)
            mTbtReqTimeOut = timeout;
        return result;
    }

    public long getAosReqTimeOut() {
        return mAosReqTimeOut;
    }

    /**
     * @description：更新AOS算路超时时间
     */
    public void updateAosReqTimeout(long timeout) {
        // Values of 0 or below fall back to 8000. The value is only stored here and is read when
        // requestAosRoute builds each option.
        if (timeout <= 0) {
            timeout = 8000;
        }
        mAosReqTimeOut = timeout;
    }

    /**
     * @description：设置引导参数
     */
    public Param initGuideNaviParam(RouteOption option, Param param) {
        // Mutates the Param that is passed in and returns that same object. It sets type 7 and
        // copies the constrain code and strategy from the option into param.navi, which must
        // therefore already exist.
        param.type = 7;
        NaviParam naviParam = param.navi;
        naviParam.constrainCondition = option.getConstrainCode();
        naviParam.requestRouteType = option.getRouteStrategy();
        mGuideService.control(71, option.getConstrainCode() + "");
        return param;
    }

    /**
     * @param option:
     * @return
     * @Description 传入Aos路径规划起终点及通过点信息，请求路径规划
     */
    public int requestAosRoute(RouteAosOption option) {
        // Returns -1 without a route service, otherwise the request code, which is also logged.
        int code;
        if (null != mRouteService) {
            code = mRouteService.requestAosRoute(option);
            Log.i(TAG, "requestAosRoute: aoscode = " + code);
        } else {
            code = -1;
        }
        return code;
    }


    /**
     * @description：AOS
     */
    public int requestAosRoute(POIInfo startPOI,
                               POIInfo endPOI,
                               @Nullable ArrayList<POIInfo> viaPOIs,
                               @Nullable String avoidRoadID,
                               String policy2,
                               int gpsCondition,
                               int requestAoiType,
                               boolean switchGrabMode,
                               int carType,
                               String carPlate,
                               boolean acSwitch,
                               float vehicleCharge) {

        // Returns 1 when either POI or either service is missing, which differs from the -1 of the
        // single-argument overload.
        if (startPOI == null || endPOI == null || mGuideService == null || mRouteService == null) {
            return 1;
        }

        // Types 2 to 5 inclusive count as electric, as in requestTbtRoute. Highway charging is
        // allowed only when acSwitch is set and the car is electric.
        boolean isEleCar = carType >= 2 && carType <= 5;
        boolean allowHighwayCharge = acSwitch && isEleCar;
        RouteAosOption option = RouteAosOption.create();
        // AOS请求超时时间。
        option.setRequestTimeOut(mAosReqTimeOut);
        // The timeout set just above comes from mAosReqTimeOut. Grab mode then lets CommonUtil
        // adjust the option before the remaining fields are filled in.
        if (switchGrabMode) {
            CommonUtil.grabRouteOptimizeAOS(option);
        }

        // These extra parameters are added only while syncAmapAutoPara(true) is in effect.
        if (isSyncAmapAutoPara()) {
            option.addExtraParam(5, "测试用");
            option.addExtraParam(15, "B0FFFAB6J3");
            option.addExtraParam(16, "17");
            option.addExtraParam(17, "2");
            option.addExtraParam(18, "60");
            option.addExtraParam(19, "11");
        }
        // The engine and route versions are read from the static RouteService methods on every
        // request.
        option.setSdkVer(getEngineVersion());
        option.setRouteVer(getRouteVersion());
        option.setFlag(requestAoiType);

        // Coordinates are sent as strings, with longitude as X and latitude as Y.
        option.setFromX(String.valueOf(startPOI.realPos.lon));//经度
        option.setFromY(String.valueOf(startPOI.realPos.lat));//纬度
        option.setToX(String.valueOf(endPOI.realPos.lon));//经度
        option.setToY(String.valueOf(endPOI.realPos.lat));//纬度

        //途经点
        int viaSize = viaPOIs == null ? 0 : viaPOIs.size();
        // Via points are joined as "lon,lat" pairs separated by "|". For example, two points give
        // "116.1,39.9|116.2,40.0". A null or empty list leaves the via field unset.
        if (viaSize > 0) {
            StringBuilder buildVias = new StringBuilder();
            for (int i = 0; i < viaSize; i++) {
                POIInfo wayPOI = viaPOIs.get(i);
                buildVias.append(wayPOI.realPos.lon)
                        .append(",")
                        .append(wayPOI.realPos.lat);
                // The separator is skipped after the last point so that the string never ends with
                // "|".
                if (i != viaSize - 1) {//最后一个经过点后面不能加`|`
                    buildVias.append("|");
                }
            }
            option.setViaPoints(buildVias.toString());
        }


        //避让道路
        if (!TextUtils.isEmpty(avoidRoadID)) {
            // An avoided road adds extra params 57 and 60, the latter carrying the road id. A null
            // or empty id adds neither.
            option.addExtraParam(57, "4");
            option.addExtraParam(60, avoidRoadID);
        }

        // Car type and plate are forwarded as given, and policy2 and gpsCondition set the strategy
        // and content option.
        option.setCarType(carType);
        //车牌
        option.setCarPlate(carPlate);

        //算路策略
        option.setPolicy2(policy2);

        //获取内容选型
        option.setContentOption(gpsCondition);

        if (isEleCar) {
            ElecInfoConfig config = CommonUtil.generateElecConfig(allowHighwayCharge);
            mRouteService.setElecInfoConfig(config);
            mGuideService.setElecInfoConfig(config);

            //电量有效时同步给引导
            if (vehicleCharge >= 0) {
                // A negative charge counts as unknown and is not sent. Otherwise the guide
                // receives a type 7 Param with route type 5 and the gpsCondition as its
                // constraint.
                option.setVehicleCharge(vehicleCharge);
                Param param = new Param();
                NaviParam naviParam = param.navi;
                param.type = 7;
                naviParam.requestRouteType = 5;
                naviParam.constrainCondition = gpsCondition;
                mGuideService.setParam(param);
            }
        } else {
            // Non-electric requests clear both electric configs and pass a null Param to the
            // guide.
            mRouteService.setElecInfoConfig(null);
            mGuideService.setElecInfoConfig(null);
            mGuideService.setParam(null);
        }

        // The car type goes to route key 3 and guide key 36, as in requestTbtRoute.
        String animode = carType + "";
        mRouteService.control(3, animode);
        mGuideService.control(36, animode);
        // Sends the request through the single-argument overload, then releases the native option
        // once that call returns.
        int result = requestAosRoute(option);
        option.delete();
        return result;


    }


    /**
     * 算路恢复
     *
     * @param option
     * @return int
     */
    public int requestRouteRestoration(RouteRestorationOption option) {
        // Returns -1 without a route service, otherwise the route service's result, which
        // abortRouteRestorationRequest can take as its request id.
        int success;
        if (null != mRouteService) {
            success = mRouteService.requestRouteRestoration(option);
        } else {
            success = -1;
        }
        return success;
    }

    /**
     * 终止算路恢复请求
     *
     * @param requestID
     */
    public void abortRouteRestorationRequest(int requestID) {
        // Does nothing when there is no route service.
        if (null != mRouteService) {
            mRouteService.abortRouteRestorationRequest(requestID);
        }
    }

    /**
     * 根据请求ID终止算路
     *
     * @param routeId
     * @return boolean
     */
    public boolean abortRoutePlan(long routeId) {
        // The id is the value returned by requestTbtRoute or requestReroute. Returns false when
        // there is no route service.
        if (null != mRouteService) {
            return mRouteService.abortRequest(routeId);
        } else {
            return false;
        }
    }

    /**
     * 终止AOS算路（远程算路）请求
     */
    public void abortAOSRoutePlan() {
        // Aborts every pending AOS request at once; there is no per-request abort here.
        if (null != mRouteService) {
            mRouteService.abortAllAosRouteRequest();
        }
    }

    /**
     * 获取远程算路（Aos）请求路线URL
     *
     * @param option
     * @return RequestRouteURL
     */
    public String getAosRequestRouteURL(RouteAosOption option) {
        // Returns an empty string, not null, when there is no route service.
        String requestRouteURL;
        if (null != mRouteService) {
            requestRouteURL = mRouteService.getAosRequestRouteURL(option);
        } else {
            requestRouteURL = "";
        }
        return requestRouteURL;
    }

    /**
     * 获取当前算路模块版本
     *
     * @return String
     */
    public String getRouteVersion() {
        // A static call that does not depend on init. requestAosRoute puts it into each option.
        return RouteService.getRouteVersion();
    }

    /**
     * 获取当前引擎版本
     *
     * @return String
     */
    public String getEngineVersion() {
        // A static call, also sent with each AOS request as the SDK version.
        return RouteService.getEngineVersion();
    }

    //guide


    public void setNaviPath(NaviPath mainPath, int initNum) {
        // Silently ignored before init or after uninit.
        if (mGuideService == null) return;
        mGuideService.setNaviPath(mainPath, initNum);
    }

    public void selectMainPathID(long mainPathID) {
        if (mGuideService == null) return;
        mGuideService.selectMainPathID(mainPathID);
    }

    public void ignoreTmcSugguestNaviPath() {
        mGuideService.ignoreTmcSugguestNaviPath();
    }

    /**
     * 启动导航
     *
     * @param type 导航类型
     * @return
     */
    public boolean startNavi(int type) {
        // Returns false when there is no guide service, otherwise the guide's own result.
        return mGuideService != null && mGuideService.startNavi(type);
    }


    /**
     * 停止导航
     *
     * @return
     */
    public boolean stopNavi() {
        // clearAllMessages runs first, even when the guide service is null and the method returns
        // false.
        mMessenger.clearAllMessages();
        return mGuideService != null && mGuideService.stopNavi();
    }

    /**
     * 暂停导航
     *
     * @return
     */
    public boolean pauseNavi() {
        // Returns false when there is no guide service.
        return mGuideService != null && mGuideService.pauseNavi();
    }

    /**
     * 恢复导航
     *
     * @return
     */
    public boolean resumeNavi() {
        // Returns false when there is no guide service.
        return mGuideService != null && mGuideService.resumeNavi();
    }

    /**
     * 手动触发导航播报
     *
     * @return
     */
    public boolean playNaviManual() {
        // Returns false when there is no guide service.
        return mGuideService != null && mGuideService.playNaviManual();
    }

    /**
     * 按照指定距离手动触发TR播报
     *
     * @param distance
     * @return
     */
    public boolean playTRManual(int distance) {
        // Returns false when there is no guide service, otherwise the guide's result for this
        // distance.
        return mGuideService != null && mGuideService.playTRManual(distance);
    }

    /**
     * 按照指定距离与请求ID手动触发TR播报
     *
     * @param distance
     * @param id
     * @return
     */
    public boolean playTRManual(int distance, int id) {
        // Same as the one-argument form, with a request id passed on as well.
        return mGuideService != null && mGuideService.playTRManual(distance, id);
    }

    /**
     * 主动获取导航数据
     *
     * @param asyncInfo
     * @return request id
     */
    public long obtainAsyncInfo(AsyncInfo asyncInfo) {
        // The returned id belongs to a result that arrives later in onObtainAsyncInfo.
        return mGuideService.obtainAsyncInfo(asyncInfo);
    }

    /**
     * 调用方通知重算路失败
     *
     * @param eRerouteType
     */
    public void notifyRerouteFail(int eRerouteType) {
        // Ignored when there is no guide service.
        if (null != mGuideService) {
            mGuideService.notifyRerouteFail(eRerouteType);
        }
    }

    /**
     * 设置引导的电车信息配置
     *
     * @param config
     */
    public void setElecInfoConfigByGuide(ElecInfoConfig config) {
        // Guide-side counterpart of setElecInfoConfigByRoute; ignored when there is no guide
        // service.
        if (null != mGuideService) {
            mGuideService.setElecInfoConfig(config);
        }
    }

    //callback
    @Override
    public void onNewRoute(PathResultData pathResultData, PathResult pathResult, Object ext) {
        //新路规划结果
        Message message = mMessenger.newMessage(100000);
        // The payload is an Object array in the fixed order pathResultData, pathResult, ext, and
        // receivers of code 100000 unpack it by index.
        message.obj = new Object[]{pathResultData, pathResult, ext};
        mMessenger.sendMessage(message);
    }

    @Override
    public void onNewRouteError(PathResultData pathResultData, Object ext) {
        //处理路线规划错误
        Message message = mMessenger.newMessage(100001);
        // A two-element array of pathResultData and ext, sent under code 100001.
        message.obj = new Object[]{pathResultData, ext};
        mMessenger.sendMessage(message);
    }

    @Override
    public void onReroute(RouteOption option) {
        // The RouteOption is posted as the payload of code 100019; no new request is made here.
        Message message = mMessenger.newMessage(100019);
        message.obj = option;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateCruiseFacility(ArrayList<CruiseFacilityInfo> infoList) {
        //前方道路设施信息集合
        Message message = mMessenger.newMessage(100010);
        // The whole facility list is passed on, unchanged and possibly null.
        message.obj = infoList;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateElecCameraInfo(ArrayList<CruiseFacilityInfo> infoList) {
        //电子眼信息，只展示第一条
        StringBuilder text = new StringBuilder();
        // A null or empty list still sends the header text, with no facility fields after it.
        int size = infoList == null ? 0 : infoList.size();
        text.append("自车前方电子眼信息:");
        // Only element 0 is formatted; any further cameras are not shown.
        if (size > 0) {
            CruiseFacilityInfo facilityInfo = infoList.get(0);
            text.append("\n设施类型:").append(facilityInfo.type)
                    .append("\n距离:").append(facilityInfo.distance)
                    .append("\n限速:").append(facilityInfo.limitSpeed)
                    .append("\n位置:lon=").append(facilityInfo.pos.lon).append(",lat=").append(facilityInfo.pos.lat);
        }

        // Sent as text through sendCommonMessage, not as a typed Message.
        mMessenger.sendCommonMessage(text.toString(), 2, null);
    }

    @Override
    public void onUpdateCruiseInfo(CruiseInfo cruiseInfo) {
        //巡航状态信息

        StringBuilder text = new StringBuilder();
        // Only the road name and road class are formatted for display.
        text.append("巡航状态信息:\n道路:")
                .append(cruiseInfo.roadName)
                .append("\n等级:")
                .append(cruiseInfo.roadClass);
        mMessenger.sendCommonMessage(text.toString(), 2, null);
    }

    @Override
    public void onUpdateCruiseTimeAndDist(CruiseTimeAndDist timeAndDist) {
        //巡航连续行驶信息

        StringBuilder text = new StringBuilder();
        text.append("巡航连续行驶信息:\n时间:")
                .append(timeAndDist.driveTime)
                .append("\n距离:")
                .append(timeAndDist.driveDist);
        // Drive time and distance are sent as text only.
        mMessenger.sendCommonMessage(text.toString(), 1, null);
    }

    @Override
    public void onUpdateCruiseCongestionInfo(CruiseCongestionInfo cruiseCongestionInfo) {
        //巡航拥堵信息

        Message message = mMessenger.newMessage(100015);
        // Two outputs: a typed Message with the object under 100015, then a text summary of road,
        // time and length.
        message.obj = cruiseCongestionInfo;
        mMessenger.sendMessage(message);

        StringBuilder text = new StringBuilder();
        text.append("拥堵路:")
                .append(cruiseCongestionInfo.roadName)
                .append("\n拥堵时间")
                .append(cruiseCongestionInfo.etaTime)
                .append("\n拥堵长度")
                .append(cruiseCongestionInfo.length);
        mMessenger.sendCommonMessage(text.toString(), 2, null);
    }

    @Override
    public void onShowCruiseLaneInfo(LaneInfo laneInfo) {
        // Cruise lane show and hide use separate codes, 100044 and 100023; hide carries no
        // payload.
        Message message = mMessenger.newMessage(100044);
        message.obj = laneInfo;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onHideCruiseLaneInfo() {
        Message message = mMessenger.newMessage(100023);
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateCruiseEvent(CruiseEventInfo info) {
        // Cruise events and social events are posted under 100035 and 100036 respectively.
        Message message = mMessenger.newMessage(100035);
        message.obj = info;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateCruiseSocolEvent(SocolEventInfo info) {
        Message message = mMessenger.newMessage(100036);
        message.obj = info;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateNaviInfo(ArrayList<NaviInfo> naviInfoList) {
        // The full navigation info list goes out under 100005.
        Message message = mMessenger.newMessage(100005);
        message.obj = naviInfoList;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateExitDirectionInfo(ExitDirectionInfo info) {
        Message message = mMessenger.newMessage(100006);
        message.obj = info;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onShowCrossImage(CrossImageInfo info) {
        // Show and hide of the cross image use 100007 and 100011; hide carries the type as a boxed
        // Integer.
        Message message = mMessenger.newMessage(100007);
        message.obj = info;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onShowNaviCrossTMC(BinaryStream binaryStream) {
        // The raw BinaryStream is passed on unchanged.
        Message message = mMessenger.newMessage(100040);
        message.obj = binaryStream;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onHideCrossImage(int type) {
        Message message = mMessenger.newMessage(100011);
        message.obj = type;
        mMessenger.sendMessage(message);
    }

    /**
     * Left empty; no message is posted for this event.
     */
    @Override
    public void onPassLast3DSegment() {
    }

    @Override
    public void onShowNaviLaneInfo(LaneInfo laneInfo) {
        // Navigation lane show and hide use 100030 and 100031, separate from the cruise lane
        // codes.
        Message message = mMessenger.newMessage(100030);
        message.obj = laneInfo;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onHideNaviLaneInfo() {
        Message message = mMessenger.newMessage(100031);
        mMessenger.sendMessage(message);
    }

    @Override
    public void onShowNaviManeuver(ManeuverInfo maneuverInfo) {
        // Maneuver info is posted under 100012.
        Message message = mMessenger.newMessage(100012);
        message.obj = maneuverInfo;
        mMessenger.sendMessage(message);
    }

    /**
     * Left empty; drive event tips are not forwarded.
     */
    @Override
    public void onShowDriveEventTip(ArrayList<DriveEventTip> driveEventTipList) {
    }

    @Override
    public void onShowNaviCamera(ArrayList<NaviCamera> naviCameraList) {
        //电子眼信息
        Message message = mMessenger.newMessage(100003);
        // The full camera list goes out under 100003.
        message.obj = naviCameraList;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onShowNaviIntervalCamera(ArrayList<NaviIntervalCamera> naviIntervalCameraList) {
        //设置区间测速数据集合
        Message message = mMessenger.newMessage(100017);
        // Static interval camera data goes under 100017, and its dynamic updates under 100018.
        message.obj = naviIntervalCameraList;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateIntervalCameraDynamicInfo(ArrayList<NaviIntervalCameraDynamicInfo> naviIntervalCameraDynamicInfoList) {
        //设置区间测速动态数据
        Message message = mMessenger.newMessage(100018);
        message.obj = naviIntervalCameraDynamicInfoList;
        mMessenger.sendMessage(message);
    }

    /**
     * Via pass and lock screen tip events are ignored.
     */
    @Override
    public void onUpdateViaPass(long viaId) {
    }

    @Override
    public void onShowLockScreenTip(LockScreenTip lockScreenTip) {
    }

    @Override
    public void onUpdateSAPA(ArrayList<NaviFacility> naviFacilityList) {
        //更新SAPA设施
        Message message = mMessenger.newMessage(100024);
        // Service and rest area facilities are posted under 100024.
        message.obj = naviFacilityList;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onNaviStop(int naviType) {
        //通知上层导航已停止
        Logger.d("NaviManager", "onNaviStop: " + naviType);
        // The navigation type is boxed into message.obj under 100025.
        Message message = mMessenger.newMessage(100025);
        message.obj = naviType;
        mMessenger.sendMessage(message);
    }

    /**
     * The drive report and the car returning to the route produce no message.
     */
    @Override
    public void onDriveReport(String driveReport, NaviStatisticsInfo naviStatisticsInfo) {
    }

    @Override
    public void onCarOnRouteAgain() {
    }

    @Override
    public void onUpdateTMCLightBar(ArrayList<LightBarInfo> lightBarInfo, long passedIdx, boolean dataStatus) {
        //刷新TMC光柱
        Message message = mMessenger.newMessage(100016);
        // Extras go in a Bundle under the keys "passedIdx" and "dataStatus", so receivers must
        // read those exact keys.
        message.obj = lightBarInfo;
        Bundle bundle = new Bundle();
        bundle.putLong("passedIdx", passedIdx);
        bundle.putBoolean("dataStatus", dataStatus);
        message.setData(bundle);
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateTMCCongestionInfo(NaviCongestionInfo naviCongestionInfo) {
        Message message = mMessenger.newMessage(100020);
        message.obj = naviCongestionInfo;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateTREvent(ArrayList<PathTrafficEventInfo> pathsTrafficEventInfo, long pathCount) {
        // The path count is stored under the Bundle key "act".
        Message message = mMessenger.newMessage(100009);
        message.obj = pathsTrafficEventInfo;
        Bundle bundle = new Bundle();
        bundle.putLong("act", pathCount);
        message.setData(bundle);
        mMessenger.sendMessage(message);
    }

    /**
     * Traffic play view and incident report show and hide are ignored.
     */
    @Override
    public void onUpdateTRPlayView(RouteTrafficEventInfo routeTrafficEventInfo) {
    }

    @Override
    public void onShowTMCIncidentReport(TMCIncidentReport tmcIncidentReport) {
    }

    @Override
    public void onHideTMCIncidentReport(int type) {
    }

    @Override
    public void onUpdateSocolText(String text) {
        //SOCOL文本
        Message message = mMessenger.newMessage(100008);
        // The social text string is posted under 100008.
        message.obj = text;
        mMessenger.sendMessage(message);
    }

    /**
     * Simple 3D support is not forwarded.
     */
    @Override
    public void onUpdateIsSupportSimple3D(boolean support) {
    }

    @Override
    public void onDeletePath(ArrayList<Long> pathIDList) {
        // Only a fixed note is sent; the deleted path ids are not included.
        mMessenger.sendCommonMessage(null, 0, "路过分歧点了，删除对应ID的路线");
    }

    @Override
    public void onChangeNaviPath(long pathID) {
    }

    @Override
    public void onSelectMainPathStatus(long pathID, int result) {
    }

    @Override
    public void onSuggestChangePath(long newPathID, long oldPathID, SuggestChangePathReason reason) {
        // Only the time saved from the reason is reported; both path ids are dropped.
        mMessenger.sendCommonMessage(null, -1,
                "建议用户切备选路线，TMC更新，备选路线更优,节省时间:" + reason.saveTime);
    }

    @Override
    public void onObtainAsyncInfo(ObtainInfo info) {
        // The formatted text is written to a file on the SD card and also sent as a common
        // message.
        String obtainAsyncInfo = GuideUtil.obtainAsyncInfo(info);
        CommonUtil.writeTxtToSDCard("onObtainAsyncInfo", obtainAsyncInfo);
        mMessenger.sendCommonMessage(obtainAsyncInfo, 2, null);
    }

    @Override
    public void onPlayTTS(SoundInfo soundInfo) {
        //导航对外播报主接口

        StringBuilder text = new StringBuilder();
        // A soundFlag of 1 adds a description to the message; any other flag leaves it null.
        text.append("onPlayTTS:\n").append(soundInfo.text);
        String des = null;
        if (soundInfo.soundFlag == 1) {
            des = "疲劳驾驶";
        }
        mMessenger.sendCommonMessage(text.toString(), 1, des);
    }

    @Override
    public void onPlayRing(int type) {
    }

    @Override
    public boolean isPlaying() {
        // Always reports that nothing is playing.
        return false;
    }

    @Override
    public void onUpdateTrafficSignalInfo(ArrayList<TrafficSignal> trafficSignalInfoList) {
        // Traffic signals go under 100039 and electric-vehicle ETA info under 100038.
        Message message = mMessenger.newMessage(100039);
        message.obj = trafficSignalInfoList;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateElecVehicleETAInfo(ArrayList<ElecVehicleETAInfo> etaInfoList) {
        Message message = mMessenger.newMessage(100038);
        message.obj = etaInfoList;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onCurrentRoadSpeed(int speed) {
        //更新当前道路的限速信息。
        Message message = mMessenger.newMessage(100033);
        // The speed is sent in a Bundle under "speed", with no obj payload.
        Bundle bundle = new Bundle();
        bundle.putInt("speed", speed);
        message.setData(bundle);
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateNaviSocolEvent(SocolEventInfo socolEventInfo) {
        // Navigation social events use 100037, separate from the cruise 100036.
        Message message = mMessenger.newMessage(100037);
        message.obj = socolEventInfo;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onUpdateChargeStationPass(long chargeStationPass) {
        //经过充电站
        Message message = mMessenger.newMessage(100041);
        // The charge station value is boxed as a Long under 100041.
        message.obj = chargeStationPass;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onShowSameDirectionMixForkInfo(ArrayList<MixForkInfo> mixForkInfoList) {
        //同向混淆路口信息
        Message message = mMessenger.newMessage(100022);
        // Mixed fork info goes under 100022, weather under 100027, facilities under 100028 and
        // toll gates under 100029.
        message.obj = mixForkInfoList;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onShowNaviWeather(ArrayList<NaviWeatherInfo> naviWeatherInfoList) {
        //导航天气信息
        Message message = mMessenger.newMessage(100027);
        message.obj = naviWeatherInfoList;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onShowNaviFacility(ArrayList<NaviRoadFacility> naviRoadFacilityList) {
        Message message = mMessenger.newMessage(100028);
        message.obj = naviRoadFacilityList;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onShowTollGateLane(TollGateInfo tollGateInfo) {
        Message message = mMessenger.newMessage(100029);
        message.obj = tollGateInfo;
        mMessenger.sendMessage(message);
    }

    //guide end


    //pos start

    /**
     * 位置更新通知
     *
     * @param locInfo
     */
    @Override
    public void onLocInfoUpdate(LocInfo locInfo) {
        // Every location update is posted under 100002 with the LocInfo as its payload.
        Message message = mMessenger.newMessage(100002);
        message.obj = locInfo;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onParallelRoadUpdate(LocParallelRoadInfo locParallelRoadInfo) {
        //并行道信息
        Message message = mMessenger.newMessage(100013);
        // Parallel road info is posted under 100013; the switch completion below uses 100014 with
        // no payload.
        message.obj = locParallelRoadInfo;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onSwitchParallelRoadFinished() {
        //并行道切换完成
        Message message = mMessenger.newMessage(100014);
        mMessenger.sendMessage(message);
    }

    @Override
    public void onWeatherUpdated(long queryID, ArrayList<WeatherLabelItem> items) {
        //天气结果回调
        Message message = mMessenger.newMessage(100026);
        // The items go in obj and the query id in the Bundle under "queryID", so a receiver can
        // match them to the code returned by requestPathWeather.
        message.obj = items;
        Bundle bundle = new Bundle();
        bundle.putLong("queryID", queryID);
        message.setData(bundle);
        mMessenger.sendMessage(message);
    }

    @Override
    public void onDrInfoUpdate(DrInfo drInfo) {
        // Dead-reckoning info is posted under 100034.
        Message message = mMessenger.newMessage(100034);
        message.obj = drInfo;
        mMessenger.sendMessage(message);
    }

    @Override
    public void onSignInfoUpdate(LocSignData locSignData) {
        // Signal data reported back by pos is posted under 100043.
        Message message = mMessenger.newMessage(100043);
        message.obj = locSignData;
        mMessenger.sendMessage(message);
    }
//pos end
}
