// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.pos.replay;

import com.autonavi.gbl.pos.PosService;
import com.autonavi.gbl.servicemanager.IService;

/**
 * Replays a recorded location file into a position service. The stand-in keeps the replay's state.
 */
public class PosReplayService implements IService {
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_RESUMED = 3;
    public static final int STATE_STOPPED = 4;
    private PosService mPosService;
    private long mSpeedTime;
    private String mLocPath;
    private int mState = STATE_IDLE;

    public void setPosService(PosService posService) {
        mPosService = posService;
    }

    public PosService getPosService() {
        return mPosService;
    }

    public void setReplaySpeedTime(long speedTime) {
        mSpeedTime = speedTime;
    }

    public long getReplaySpeedTime() {
        return mSpeedTime;
    }

    public void setLocPath(String locPath) {
        mLocPath = locPath;
    }

    public String getLocPath() {
        return mLocPath;
    }

    public void start() {
        mState = STATE_STARTED;
    }

    public void pause() {
        mState = STATE_PAUSED;
    }

    public void resume() {
        mState = STATE_RESUMED;
    }

    public void stop() {
        mState = STATE_STOPPED;
    }

    public int getState() {
        return mState;
    }
}
