// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.guide.observer;

import com.autonavi.gbl.guide.model.CruiseCongestionInfo;
import com.autonavi.gbl.guide.model.CruiseEventInfo;
import com.autonavi.gbl.guide.model.CruiseFacilityInfo;
import com.autonavi.gbl.guide.model.CruiseInfo;
import com.autonavi.gbl.guide.model.CruiseTimeAndDist;
import com.autonavi.gbl.guide.model.LaneInfo;
import com.autonavi.gbl.guide.model.SocolEventInfo;
import java.util.ArrayList;

public interface ICruiseObserver {
    default void onUpdateCruiseFacility(ArrayList<CruiseFacilityInfo> infoList) {
    }

    default void onUpdateElecCameraInfo(ArrayList<CruiseFacilityInfo> infoList) {
    }

    default void onUpdateCruiseInfo(CruiseInfo info) {
    }

    default void onUpdateCruiseTimeAndDist(CruiseTimeAndDist info) {
    }

    default void onUpdateCruiseCongestionInfo(CruiseCongestionInfo info) {
    }

    default void onShowCruiseLaneInfo(LaneInfo info) {
    }

    default void onHideCruiseLaneInfo() {
    }

    default void onUpdateCruiseEvent(CruiseEventInfo info) {
    }

    default void onUpdateCruiseSocolEvent(SocolEventInfo info) {
    }
}
