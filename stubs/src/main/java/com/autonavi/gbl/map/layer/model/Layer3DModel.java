// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.layer.model;

import com.autonavi.gbl.util.model.BinaryStream;

public class Layer3DModel {
    public int resourceID;
    public BinaryStream dataBuff;
}
