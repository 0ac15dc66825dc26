// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.util.model;

public class BinaryStream {
    public byte[] buffer;

    public BinaryStream(byte[] buffer) {
        this.buffer = buffer;
    }
}
