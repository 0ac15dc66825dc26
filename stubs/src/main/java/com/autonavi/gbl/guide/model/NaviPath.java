// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.guide.model;

import com.autonavi.gbl.common.path.result.VariantPathWrap;
import java.util.ArrayList;

public class NaviPath {
    private final ArrayList<VariantPathWrap> vecPaths = new ArrayList<>();

    public ArrayList<VariantPathWrap> getVecPaths() {
        return vecPaths;
    }
}
