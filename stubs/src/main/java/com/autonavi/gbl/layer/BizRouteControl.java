// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.layer;

import com.autonavi.gbl.common.path.result.VariantPathWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * The route layer: keeps the paths drawn on it until cleared.
 */
public class BizRouteControl {
    private final ArrayList<VariantPathWrap> mPaths = new ArrayList<>();

    public void drawPaths(List<VariantPathWrap> paths) {
        mPaths.clear();
        mPaths.addAll(paths);
    }

    public ArrayList<VariantPathWrap> getPaths() {
        return mPaths;
    }

    public void clearPaths() {
        mPaths.clear();
    }
}
