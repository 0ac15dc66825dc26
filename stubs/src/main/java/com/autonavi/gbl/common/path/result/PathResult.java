// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.path.result;

import java.util.ArrayList;

/**
 * The paths that answer one route request.
 */
public class PathResult {
    private final ArrayList<VariantPathWrap> paths;

    public PathResult(ArrayList<VariantPathWrap> paths) {
        this.paths = paths;
    }

    public long getPathCount() {
        return paths.size();
    }

    public VariantPathWrap getPath(int index) {
        return paths.get(index);
    }
}
