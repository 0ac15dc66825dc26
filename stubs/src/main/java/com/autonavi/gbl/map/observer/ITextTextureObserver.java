// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.observer;

public interface ITextTextureObserver {
    byte[] getCharBitmap(long engineId, int pChar, int tSize);

    byte[] getCharsWidths(long engineId, short[] ustrValue, int tSize);
}
