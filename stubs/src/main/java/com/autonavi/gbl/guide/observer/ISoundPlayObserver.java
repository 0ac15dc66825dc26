// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.guide.observer;

import com.autonavi.gbl.guide.model.SoundInfo;

public interface ISoundPlayObserver {
    default void onPlayTTS(SoundInfo soundInfo) {
    }

    default void onPlayRing(int type) {
    }

    default boolean isPlaying() {
        return false;
    }
}
