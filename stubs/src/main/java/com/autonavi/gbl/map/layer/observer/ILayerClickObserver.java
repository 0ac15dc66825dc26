// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.layer.observer;

import com.autonavi.gbl.map.layer.BaseLayer;
import com.autonavi.gbl.map.layer.LayerItem;

/**
 * Hears taps on the items of a clickable layer.
 */
public interface ILayerClickObserver {
    boolean onNotifyClick(BaseLayer layer, LayerItem item);
}
