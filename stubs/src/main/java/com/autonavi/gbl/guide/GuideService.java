// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.guide;

import android.os.Handler;
import android.os.Looper;

import com.autonavi.gbl.common.model.ElecInfoConfig;
import com.autonavi.gbl.guide.model.AsyncInfo;
import com.autonavi.gbl.guide.model.NaviPath;
import com.autonavi.gbl.guide.model.ObtainInfo;
import com.autonavi.gbl.guide.model.guidecontrol.Param;
import com.autonavi.gbl.guide.observer.ICruiseObserver;
import com.autonavi.gbl.guide.observer.INaviObserver;
import com.autonavi.gbl.guide.observer.ISoundPlayObserver;
import com.autonavi.gbl.servicemanager.IService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Guidance: keeps the path and settings it is given. Real (0) and simulated (1) guidance start only
 * with a path set; cruise (2) always starts.
 */
public class GuideService implements IService {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ICruiseObserver> mCruiseObservers = new CopyOnWriteArrayList<>();
    private final List<INaviObserver> mNaviObservers = new CopyOnWriteArrayList<>();
    private final List<ISoundPlayObserver> mSoundPlayObservers = new CopyOnWriteArrayList<>();
    private final Map<Integer, String> mControls = new HashMap<>();
    private Param mParam;
    private ElecInfoConfig mElecInfoConfig;
    private NaviPath mNaviPath;
    private long mMainPathId;
    private boolean mTmcSuggestIgnored;
    private boolean mGuiding;
    private boolean mPaused;
    private int mNaviType = -1;
    private int mRerouteFailType;
    private long mLastRequestId;

    public int init() {
        return 0;
    }

    public boolean control(int key, String value) {
        mControls.put(key, value);
        return true;
    }

    public String getControl(int key) {
        return mControls.get(key);
    }

    public void addCruiseObserver(ICruiseObserver observer) {
        mCruiseObservers.add(observer);
    }

    public void removeCruiseObserver(ICruiseObserver observer) {
        mCruiseObservers.remove(observer);
    }

    public void addNaviObserver(INaviObserver observer) {
        mNaviObservers.add(observer);
    }

    public void removeNaviObserver(INaviObserver observer) {
        mNaviObservers.remove(observer);
    }

    public void addSoundPlayObserver(ISoundPlayObserver observer) {
        mSoundPlayObservers.add(observer);
    }

    public void removeSoundPlayObserver(ISoundPlayObserver observer) {
        mSoundPlayObservers.remove(observer);
    }

    public boolean setParam(Param param) {
        mParam = param;
        return true;
    }

    public Param getParam() {
        return mParam;
    }

    public void setElecInfoConfig(ElecInfoConfig config) {
        mElecInfoConfig = config;
    }

    public ElecInfoConfig getElecInfoConfig() {
        return mElecInfoConfig;
    }

    public void setNaviPath(NaviPath naviPath, int mainPathIndex) {
        mNaviPath = naviPath;
    }

    public NaviPath getNaviPath() {
        return mNaviPath;
    }

    public void selectMainPathID(long pathId) {
        mMainPathId = pathId;
    }

    public long getMainPathID() {
        return mMainPathId;
    }

    public void ignoreTmcSugguestNaviPath() {
        mTmcSuggestIgnored = true;
    }

    public boolean startNavi(int type) {
        boolean hasPath = mNaviPath != null && !mNaviPath.getVecPaths().isEmpty();
        if (type == 2 || ((type == 0 || type == 1) && hasPath)) {
            mNaviType = type;
            mGuiding = true;
            mPaused = false;
            return true;
        }
        return false;
    }

    public boolean stopNavi() {
        if (!mGuiding) {
            return false;
        }
        mGuiding = false;
        for (INaviObserver observer : mNaviObservers) {
            observer.onNaviStop(mNaviType);
        }
        return true;
    }

    public boolean isGuiding() {
        return mGuiding;
    }

    public boolean pauseNavi() {
        mPaused = mGuiding;
        return mGuiding;
    }

    public boolean resumeNavi() {
        boolean resumed = mGuiding && mPaused;
        mPaused = false;
        return resumed;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean playNaviManual() {
        return mGuiding;
    }

    public boolean playTRManual(int distance) {
        return mGuiding;
    }

    public boolean playTRManual(int distance, int requestId) {
        return mGuiding;
    }

    /**
     * Answered later, on the main looper, through the navi observers' onObtainAsyncInfo.
     */
    public long obtainAsyncInfo(AsyncInfo info) {
        long requestId = ++mLastRequestId;
        ObtainInfo answer = new ObtainInfo();
        answer.requestId = requestId;
        answer.type = info == null ? 0 : info.type;
        mHandler.post(() -> {
            for (INaviObserver observer : mNaviObservers) {
                observer.onObtainAsyncInfo(answer);
            }
        });
        return requestId;
    }

    public void notifyRerouteFail(int rerouteType) {
        mRerouteFailType = rerouteType;
    }

    public int getRerouteFailType() {
        return mRerouteFailType;
    }
}
