// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.guide.observer;

import com.autonavi.gbl.common.path.drive.model.TollGateInfo;
import com.autonavi.gbl.common.path.option.RouteOption;
import com.autonavi.gbl.guide.model.CrossImageInfo;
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
import com.autonavi.gbl.guide.model.NaviRoadFacility;
import com.autonavi.gbl.guide.model.NaviStatisticsInfo;
import com.autonavi.gbl.guide.model.NaviWeatherInfo;
import com.autonavi.gbl.guide.model.ObtainInfo;
import com.autonavi.gbl.guide.model.PathTrafficEventInfo;
import com.autonavi.gbl.guide.model.RouteTrafficEventInfo;
import com.autonavi.gbl.guide.model.SocolEventInfo;
import com.autonavi.gbl.guide.model.SuggestChangePathReason;
import com.autonavi.gbl.guide.model.TMCIncidentReport;
import com.autonavi.gbl.guide.model.TrafficSignal;
import com.autonavi.gbl.util.model.BinaryStream;
import java.util.ArrayList;

/**
 * Guidance callbacks. Each has an empty default body, so an observer overrides only what it needs.
 */
public interface INaviObserver {
    default void onReroute(RouteOption option) {
    }

    default void onUpdateNaviInfo(ArrayList<NaviInfo> naviInfoList) {
    }

    default void onUpdateExitDirectionInfo(ExitDirectionInfo info) {
    }

    default void onShowCrossImage(CrossImageInfo info) {
    }

    default void onShowNaviCrossTMC(BinaryStream binaryStream) {
    }

    default void onHideCrossImage(int type) {
    }

    default void onPassLast3DSegment() {
    }

    default void onShowNaviLaneInfo(LaneInfo laneInfo) {
    }

    default void onHideNaviLaneInfo() {
    }

    default void onShowNaviManeuver(ManeuverInfo info) {
    }

    default void onShowDriveEventTip(ArrayList<DriveEventTip> tips) {
    }

    default void onShowNaviCamera(ArrayList<NaviCamera> cameras) {
    }

    default void onShowNaviIntervalCamera(ArrayList<NaviIntervalCamera> cameras) {
    }

    default void onUpdateIntervalCameraDynamicInfo(ArrayList<NaviIntervalCameraDynamicInfo> infos) {
    }

    default void onUpdateViaPass(long viaId) {
    }

    default void onShowLockScreenTip(LockScreenTip tip) {
    }

    default void onUpdateSAPA(ArrayList<NaviFacility> facilities) {
    }

    default void onNaviStop(int naviType) {
    }

    default void onDriveReport(String driveReport, NaviStatisticsInfo info) {
    }

    default void onCarOnRouteAgain() {
    }

    default void onUpdateTMCLightBar(ArrayList<LightBarInfo> lightBarInfo, long passedIdx, boolean dataStatus) {
    }

    default void onUpdateTMCCongestionInfo(NaviCongestionInfo info) {
    }

    default void onUpdateTREvent(ArrayList<PathTrafficEventInfo> events, long pathCount) {
    }

    default void onUpdateTRPlayView(RouteTrafficEventInfo info) {
    }

    default void onShowTMCIncidentReport(TMCIncidentReport report) {
    }

    default void onHideTMCIncidentReport(int type) {
    }

    default void onUpdateSocolText(String text) {
    }

    default void onUpdateIsSupportSimple3D(boolean support) {
    }

    default void onDeletePath(ArrayList<Long> pathIDList) {
    }

    default void onChangeNaviPath(long pathID) {
    }

    default void onSelectMainPathStatus(long pathID, int result) {
    }

    default void onSuggestChangePath(long newPathID, long oldPathID, SuggestChangePathReason reason) {
    }

    default void onObtainAsyncInfo(ObtainInfo info) {
    }

    default void onUpdateTrafficSignalInfo(ArrayList<TrafficSignal> signals) {
    }

    default void onUpdateElecVehicleETAInfo(ArrayList<ElecVehicleETAInfo> infos) {
    }

    default void onCurrentRoadSpeed(int speed) {
    }

    default void onUpdateNaviSocolEvent(SocolEventInfo info) {
    }

    default void onUpdateChargeStationPass(long chargeStationPass) {
    }

    default void onShowSameDirectionMixForkInfo(ArrayList<MixForkInfo> infos) {
    }

    default void onShowNaviWeather(ArrayList<NaviWeatherInfo> infos) {
    }

    default void onShowNaviFacility(ArrayList<NaviRoadFacility> facilities) {
    }

    default void onShowTollGateLane(TollGateInfo info) {
    }
}
