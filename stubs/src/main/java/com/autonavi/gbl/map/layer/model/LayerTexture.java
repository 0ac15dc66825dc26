// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.layer.model;

import com.autonavi.gbl.util.model.BinaryStream;

public class LayerTexture {
    public int resID;
    public int iconType;
    public BinaryStream dataBuff;
    public int width;
    public int height;
    public boolean isRepeat;
    public int anchorType;
    public float xRatio;
    public float yRatio;
    public boolean isGenMipmaps;
    public boolean isPreMulAlpha;
}
