// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.layer;

import com.autonavi.gbl.map.layer.LayerItem;

/**
 * A point placed on a custom layer by BizCustomControl.updateCustomPoint.
 */
public class CustomPointLayerItem extends LayerItem {

    public CustomPointLayerItem(String id) {
        super(id);
    }
}
