/*
 * Routes Android Message objects by their what code to the observers that NaviManager or
 * LocationInstrument hold at that moment. Each case casts msg.obj to the payload type its observer
 * method takes, and a few cases also read scalar values from the message Bundle. Route,
 * positioning, location and weather codes are handled in dealMessage. Every other code is passed
 * to the cruise dispatcher and then to the navi dispatcher, each only if its observer is
 * registered. A missing observer or an unknown code means the message is dropped without error.
 */
package com.pridator.map.impl.amap.messager;

import android.os.Bundle;
import android.os.Message;

import com.autonavi.gbl.common.path.drive.model.TollGateInfo;
import com.autonavi.gbl.common.path.option.RouteOption;
import com.autonavi.gbl.common.path.result.PathResult;
import com.autonavi.gbl.guide.model.CrossImageInfo;
import com.autonavi.gbl.guide.model.CruiseCongestionInfo;
import com.autonavi.gbl.guide.model.CruiseEventInfo;
import com.autonavi.gbl.guide.model.ExitDirectionInfo;
import com.autonavi.gbl.guide.model.LaneInfo;
import com.autonavi.gbl.guide.model.ManeuverInfo;
import com.autonavi.gbl.guide.model.NaviCongestionInfo;
import com.autonavi.gbl.guide.model.SocolEventInfo;
import com.autonavi.gbl.guide.observer.ICruiseObserver;
import com.autonavi.gbl.guide.observer.INaviObserver;
import com.autonavi.gbl.pos.model.DrInfo;
import com.autonavi.gbl.pos.model.LocInfo;
import com.autonavi.gbl.pos.model.LocParallelRoadInfo;
import com.autonavi.gbl.pos.model.LocSignData;
import com.autonavi.gbl.route.model.PathResultData;
import com.autonavi.gbl.util.model.BinaryStream;
import com.pridator.map.impl.amap.presenter.NaviManager;
import com.pridator.map.impl.amap.utils.LocationInstrument;

import java.util.ArrayList;

/**
 * Raw ArrayList casts below pass payload lists on without checking their element types here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AutoMessenger extends BaseMessager {

    public static String TAG = AutoMessenger.class.getSimpleName();

    // The holder class is initialized on the first getInstance call, so the singleton is built
    // lazily, and JVM class initialization creates it exactly once without explicit locking.
    private static class MessengerUtilsHolder {
        private static AutoMessenger mInstance = new AutoMessenger();
    }


    /**
     * 私有构造器
     */
    private AutoMessenger() {

    }


    /**
     * 获取单例类对象
     *
     * @return 单例对象
     */
    public static AutoMessenger getInstance() {
        return MessengerUtilsHolder.mInstance;
    }


    /**
     * Hands each message to the NaviManager observer registered for its kind, with the Bundle
     * values its sender set. A message whose observer is not registered is dropped.
     */
    @Override
    protected void dealMessage(Message msg) {
        // Observers are looked up again for every message instead of being cached, so a
        // registration or unregistration takes effect from the next message.
        NaviManager naviInstance = NaviManager.getInstance();
        INaviObserver navi = naviInstance.getNaviObserver();
        ICruiseObserver cruise = naviInstance.getCruiseObserver();
        // Android's getData creates an empty Bundle when none was set, so a missing key reads as 0
        // or false rather than throwing.
        Bundle data = msg.getData();
        switch (msg.what) {
            case 100000: // 新路径算路成功后的回调
                if (naviInstance.getRouteObservers() != null) {
                    // The payload must be an Object[] of exactly three elements (path data, path
                    // result, extra); a null obj or any other length is ignored.
                    Object[] objs1 = null;
                    if (msg.obj != null) {
                        objs1 = (Object[]) msg.obj;
                    }
                    if (objs1 != null && objs1.length == 3) {
                        naviInstance.getRouteObservers().onNewRoute((PathResultData) objs1[0], (PathResult) objs1[1], objs1[2]);
                    }
                }
                break;
            case 100001:
                // The instanceof test also rejects a null obj; the array needs at least two
                // elements, with element 0 being PathResultData.
                if (naviInstance.getRouteObservers() != null && msg.obj instanceof Object[]) {
                    Object[] objs = (Object[]) msg.obj;
                    naviInstance.getRouteObservers().onNewRouteError((PathResultData) objs[0], objs[1]);
                }
                break;
            case 100002:
                if (naviInstance.getPosLocInfoObserver() != null) {
                    naviInstance.getPosLocInfoObserver().onLocInfoUpdate((LocInfo) msg.obj);
                }
                break;
            case 100013:
                if (naviInstance.getPosParallelRoadObserver() != null) {
                    naviInstance.getPosParallelRoadObserver().onParallelRoadUpdate((LocParallelRoadInfo) msg.obj);
                }
                break;
            case 100014:
                if (naviInstance.getPosSwitchParallelRoadObserver() != null) {
                    // This code carries no payload; it only signals that the parallel-road switch
                    // finished.
                    naviInstance.getPosSwitchParallelRoadObserver().onSwitchParallelRoadFinished();
                }
                break;
            case 100034:
                if (naviInstance.getPosDrInfoObserver() != null) {
                    naviInstance.getPosDrInfoObserver().onDrInfoUpdate((DrInfo) msg.obj);
                }
                break;
            case 100043:
                if (naviInstance.getPosSignInfoObserver() != null) {
                    naviInstance.getPosSignInfoObserver().onSignInfoUpdate((LocSignData) msg.obj);
                }
                break;
            case 100021:
                // Unlike 100043, which carries the same LocSignData payload, this code goes to
                // LocationInstrument's listener instead of a NaviManager observer.
                if (LocationInstrument.getInstance().getOnLocationChangeListener() != null) {
                    LocationInstrument.getInstance().getOnLocationChangeListener().onLocationChange((LocSignData) msg.obj);
                }
                break;
            case 100026:
                if (naviInstance.getRouteWeatherObserver() != null) {
                    // The query id comes from the Bundle, so if the sender omitted "queryID" the
                    // observer receives 0 with the weather list.
                    naviInstance.getRouteWeatherObserver().onWeatherUpdated(data.getLong("queryID"), (ArrayList) msg.obj);
                }
                break;
            default:
                // The cruise and navi code sets do not overlap, so each message acts on at most
                // one of them; a code such as 100004 matches neither and is dropped.
                if (cruise != null) {
                    dealCruiseMessage(cruise, msg);
                }
                if (navi != null) {
                    dealNaviMessage(navi, msg, data);
                }
                break;
        }
    }

    // The cruise-mode dispatcher casts obj per code, except for the lane hide code 100023, which
    // takes no payload and pairs with the show code 100044.
    private static void dealCruiseMessage(ICruiseObserver cruise, Message msg) {
        switch (msg.what) {
            case 100010:
                cruise.onUpdateCruiseFacility((ArrayList) msg.obj);
                break;
            case 100015:
                cruise.onUpdateCruiseCongestionInfo((CruiseCongestionInfo) msg.obj);
                break;
            case 100023:
                cruise.onHideCruiseLaneInfo();
                break;
            case 100035:
                cruise.onUpdateCruiseEvent((CruiseEventInfo) msg.obj);
                break;
            case 100036:
                cruise.onUpdateCruiseSocolEvent((SocolEventInfo) msg.obj);
                break;
            case 100044:
                cruise.onShowCruiseLaneInfo((LaneInfo) msg.obj);
                break;
            default:
                break;
        }
    }

    // The guidance dispatcher mostly forwards the cast obj; codes 100009, 100016 and 100033 also
    // read values from the Bundle passed in by dealMessage.
    private static void dealNaviMessage(INaviObserver navi, Message msg, Bundle data) {
        switch (msg.what) {
            case 100003:
                navi.onShowNaviCamera((ArrayList) msg.obj);
                break;
            case 100005:
                navi.onUpdateNaviInfo((ArrayList) msg.obj);
                break;
            case 100006:
                navi.onUpdateExitDirectionInfo((ExitDirectionInfo) msg.obj);
                break;
            case 100007:
                navi.onShowCrossImage((CrossImageInfo) msg.obj);
                break;
            case 100008:
                navi.onUpdateSocolText((String) msg.obj);
                break;
            case 100009:
                // "act" is read from the Bundle alongside the list; if it is absent, the value
                // passed is 0.
                navi.onUpdateTREvent((ArrayList) msg.obj, data.getLong("act"));
                break;
            case 100011:
                navi.onHideCrossImage((Integer) msg.obj);
                break;
            case 100012:
                navi.onShowNaviManeuver((ManeuverInfo) msg.obj);
                break;
            case 100016:
                // Both the passed index and the status flag come from the Bundle; if they are
                // absent, the observer gets 0 and false.
                navi.onUpdateTMCLightBar((ArrayList) msg.obj, data.getLong("passedIdx"), data.getBoolean("dataStatus"));
                break;
            case 100017:
                navi.onShowNaviIntervalCamera((ArrayList) msg.obj);
                break;
            case 100018:
                navi.onUpdateIntervalCameraDynamicInfo((ArrayList) msg.obj);
                break;
            case 100019:
                navi.onReroute((RouteOption) msg.obj);
                break;
            case 100020:
                navi.onUpdateTMCCongestionInfo((NaviCongestionInfo) msg.obj);
                break;
            case 100022:
                navi.onShowSameDirectionMixForkInfo((ArrayList) msg.obj);
                break;
            case 100024:
                navi.onUpdateSAPA((ArrayList) msg.obj);
                break;
            case 100025:
                navi.onNaviStop((Integer) msg.obj);
                break;
            case 100027:
                navi.onShowNaviWeather((ArrayList) msg.obj);
                break;
            case 100028:
                navi.onShowNaviFacility((ArrayList) msg.obj);
                break;
            case 100029:
                navi.onShowTollGateLane((TollGateInfo) msg.obj);
                break;
            case 100030:
                navi.onShowNaviLaneInfo((LaneInfo) msg.obj);
                break;
            case 100031:
                navi.onHideNaviLaneInfo();
                break;
            case 100033:
                // This code ignores msg.obj entirely; the speed travels only in the Bundle and
                // defaults to 0.
                navi.onCurrentRoadSpeed(data.getInt("speed"));
                break;
            case 100037:
                navi.onUpdateNaviSocolEvent((SocolEventInfo) msg.obj);
                break;
            case 100038:
                navi.onUpdateElecVehicleETAInfo((ArrayList) msg.obj);
                break;
            case 100039:
                navi.onUpdateTrafficSignalInfo((ArrayList) msg.obj);
                break;
            case 100040:
                navi.onShowNaviCrossTMC((BinaryStream) msg.obj);
                break;
            case 100041:
                navi.onUpdateChargeStationPass((Long) msg.obj);
                break;
            default:
                break;
        }
    }
}
