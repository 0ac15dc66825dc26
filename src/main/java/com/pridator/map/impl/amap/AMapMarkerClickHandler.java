/*
 * Translates an AMap layer click into a click on the matching IMogoMarker, using
 * MarkerItemRelationShip to find the marker for the clicked item.
 */
package com.pridator.map.impl.amap;

import com.autonavi.gbl.map.layer.BaseLayer;
import com.autonavi.gbl.map.layer.LayerItem;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.map.marker.MarkerItemRelationShip;
import com.pridator.map.marker.MogoMarkersHandler;

/**
 * @描述: 高德地图对应的marker点击事件处理器。
 * 因为高德点击的回调是一整个图层，需要先通过图层的item再转换成对应的marker
 */
public class AMapMarkerClickHandler {

    public boolean handleMarkerClicked(BaseLayer layer, LayerItem item) {
        if (item == null) {
            return false;
        }

        IMogoMarker marker = MarkerItemRelationShip.get(item);
        if (marker != null) {
            // The global marker handler is notified before the marker's own listener. The method
            // returns false when there is no item, no mapped marker, or no listener.
            MogoMarkersHandler.getInstance().onMarkerClicked(marker);

            IMogoMarkerClickListener listener = marker.getOnMarkerClickListener();
            if (listener != null) {
                return listener.onMarkerClicked(marker);
            }
        }
        return false;
    }

}
