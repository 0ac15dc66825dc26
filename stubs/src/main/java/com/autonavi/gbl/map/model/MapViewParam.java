// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.model;

import java.math.BigInteger;

public class MapViewParam {
    public int mapDevice;
    public BigInteger glThreadId;
    public int deviceId;
    public int engineId;
    public int x;
    public int y;
    public int width;
    public int height;
    public int screenWidth;
    public int screenHeight;
    public float cacheCountFactor;
    public String mapProfileName;
}
