// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.observer;

/**
 * Reads the guide and route configuration files that the engine asks for by type and mode.
 */
public interface ITBTResReader {
    void release(byte[] data);

    byte[] readData(int type, int mode);
}
