// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.path.drive;

import com.autonavi.gbl.common.path.result.VariantPathWrap;

/**
 * Reads the driving details of one path.
 */
public class DrivePathAccessor {
    final VariantPathWrap path;

    private DrivePathAccessor(VariantPathWrap path) {
        this.path = path;
    }

    public static DrivePathAccessor create(VariantPathWrap path) {
        return path == null ? null : new DrivePathAccessor(path);
    }
}
