// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.pos;

import com.autonavi.gbl.common.model.Coord3DDouble;
import com.autonavi.gbl.pos.model.LocInfo;
import com.autonavi.gbl.pos.model.LocLogConf;
import com.autonavi.gbl.pos.model.LocModeType;
import com.autonavi.gbl.pos.model.LocSignData;
import com.autonavi.gbl.pos.model.PosWorkPath;
import com.autonavi.gbl.pos.observer.IPosDrInfoObserver;
import com.autonavi.gbl.pos.observer.IPosLocInfoObserver;
import com.autonavi.gbl.pos.observer.IPosParallelRoadObserver;
import com.autonavi.gbl.pos.observer.IPosSignInfoObserver;
import com.autonavi.gbl.pos.observer.IPosSwitchParallelRoadObserver;
import com.autonavi.gbl.servicemanager.IService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Positioning: keeps each fix it is given and tells its loc-info observers the new position.
 */
public class PosService implements IService {
    private final List<IPosLocInfoObserver> mLocInfoObservers = new CopyOnWriteArrayList<>();
    private final List<IPosParallelRoadObserver> mParallelRoadObservers = new CopyOnWriteArrayList<>();
    private final List<IPosSwitchParallelRoadObserver> mSwitchObservers = new CopyOnWriteArrayList<>();
    private final List<IPosDrInfoObserver> mDrInfoObservers = new CopyOnWriteArrayList<>();
    private final List<IPosSignInfoObserver> mSignInfoObservers = new CopyOnWriteArrayList<>();
    private PosWorkPath mWorkPath;
    private LocModeType mModeType;
    private boolean mRecording;
    private Coord3DDouble mContextPos;
    private float mContextHeading;
    private LocSignData mSignInfo;

    public int init(PosWorkPath workPath, LocModeType modeType, Object extra) {
        mWorkPath = workPath;
        mModeType = modeType;
        return 0;
    }

    public LocModeType getLocModeType() {
        return mModeType;
    }

    public void addLocInfoObserver(IPosLocInfoObserver observer, int type) {
        mLocInfoObservers.add(observer);
    }

    public void removeLocInfoObserver(IPosLocInfoObserver observer) {
        mLocInfoObservers.remove(observer);
    }

    public void addParallelRoadObserver(IPosParallelRoadObserver observer) {
        mParallelRoadObservers.add(observer);
    }

    public void removeParallelRoadObserver(IPosParallelRoadObserver observer) {
        mParallelRoadObservers.remove(observer);
    }

    public void addSwitchParallelRoadObserver(IPosSwitchParallelRoadObserver observer) {
        mSwitchObservers.add(observer);
    }

    public void removeSwitchParallelRoadObserver(IPosSwitchParallelRoadObserver observer) {
        mSwitchObservers.remove(observer);
    }

    public void addPosDrInfoObserver(IPosDrInfoObserver observer) {
        mDrInfoObservers.add(observer);
    }

    public void removePosDrInfoObserver(IPosDrInfoObserver observer) {
        mDrInfoObservers.remove(observer);
    }

    public void addSignInfoObserver(IPosSignInfoObserver observer) {
        mSignInfoObservers.add(observer);
    }

    public void removeSignInfoObserver(IPosSignInfoObserver observer) {
        mSignInfoObservers.remove(observer);
    }

    public void signalRecordSwitch(boolean record, LocLogConf conf) {
        mRecording = record;
    }

    public void setContextPos(Coord3DDouble pos, float heading) {
        mContextPos = pos;
        mContextHeading = heading;
    }

    public Coord3DDouble getContextPos() {
        return mContextPos;
    }

    public void setSignInfo(LocSignData signInfo) {
        mSignInfo = signInfo;
        if (signInfo == null || signInfo.gnss == null || signInfo.gnss.stPtS == null) {
            return;
        }
        LocInfo locInfo = new LocInfo();
        locInfo.pos.lon = signInfo.gnss.stPtS.lon;
        locInfo.pos.lat = signInfo.gnss.stPtS.lat;
        locInfo.speed = signInfo.gnss.speed;
        locInfo.course = signInfo.gnss.course;
        for (IPosLocInfoObserver observer : mLocInfoObservers) {
            observer.onLocInfoUpdate(locInfo);
        }
    }

    public LocSignData getSignInfo() {
        return mSignInfo;
    }
}
