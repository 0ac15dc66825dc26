// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.layer;

import com.autonavi.gbl.common.model.Coord3DDouble;
import com.autonavi.gbl.layer.model.BizCustomPointInfo;
import com.autonavi.gbl.map.MapView;
import com.autonavi.gbl.map.layer.BaseLayer;
import com.autonavi.gbl.map.layer.LayerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The custom layers of a map view, made on first use and kept by id.
 */
public class BizCustomControl {
    private final MapView mMapView;
    private final Map<Long, BaseLayer> mLayers = new HashMap<>();

    public BizCustomControl(MapView mapView) {
        mMapView = mapView;
    }

    public BaseLayer getCustomLayer(long layerId) {
        BaseLayer layer = mLayers.get(layerId);
        if (layer == null) {
            layer = new BaseLayer(layerId);
            mLayers.put(layerId, layer);
            mMapView.addLayer(layer);
        }
        return layer;
    }

    /**
     * Each point creates the item of its id on the layer, or moves the item that has it.
     */
    public void updateCustomPoint(ArrayList<BizCustomPointInfo> points, int layerId) {
        BaseLayer layer = getCustomLayer(layerId);
        for (BizCustomPointInfo point : points) {
            LayerItem item = layer.getItem(point.id);
            if (item == null) {
                item = new CustomPointLayerItem(point.id);
                layer.addItem(item);
            }
            item.setPosition(new Coord3DDouble(point.mPos3D.lon, point.mPos3D.lat, point.mPos3D.z));
        }
    }
}
