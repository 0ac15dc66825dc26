// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.observer;

import com.autonavi.gbl.map.model.IndoorBuilding;
import com.autonavi.gbl.map.model.MapLabelItem;
import com.autonavi.gbl.map.model.MapRoadTip;
import com.autonavi.gbl.map.model.ScenicInfo;
import java.util.ArrayList;

public interface IMapviewObserver {
    void onMapSizeChanged(long engineId);

    void onMapCenterChanged(long engineId, double x, double y);

    void onMapLevelChanged(long engineId, boolean animation);

    void onMapModeChanged(long engineId, int status);

    void onMapPreviewEnter(long engineId);

    void onMapPreviewExit(long engineId);

    void onClickLabel(long engineId, ArrayList<MapLabelItem> labels);

    void onClickBlank(long engineId, float x, float y);

    void onRenderMap(long engineId, int status);

    void onRealCityAnimationFinished(long engineId);

    void onMapAnimationFinished(long engineId, long status);

    void onRouteBoardData(long engineId, ArrayList<MapRoadTip> tips);

    void onMapHeatActive(long engineId, boolean status);

    void onScenicActive(long engineId, ScenicInfo info);

    void onIndoorBuildingActivity(long engineId, IndoorBuilding building);

    void onSelectSubWayActive(long engineId, long[] params);

    void onMotionFinished(long engineId, int status);

    void onPreDrawFrame(long engineId);

    void onRenderEnter(long engineId);

    void onMapViewDestory(long engineId);

    void onRollAngle(long engineId, float angle);

    void onPitchAngle(long engineId, float angle);

    void onCheckIngDataRenderComplete(long engineId, long status);

    void onMotionEvent(long engineId, int type, long x, long y);
}
