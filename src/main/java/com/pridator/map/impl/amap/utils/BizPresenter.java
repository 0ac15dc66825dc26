/*
 * One shared holder of the engine's layer controls. init stores the map view, initAllControl
 * builds the car, custom and route controls, and setCarPosition, drawPaths and clearAllPath
 * forward to those controls. The order matters: the custom control is built from the view held at
 * that moment, and the forwarding calls meet null fields until initAllControl has run. Styles
 * passed to setStyle are kept by id, and a later style replaces an earlier one under the same id.
 */
package com.pridator.map.impl.amap.utils;

import com.autonavi.gbl.common.path.result.VariantPathWrap;
import com.autonavi.gbl.layer.BizCarControl;
import com.autonavi.gbl.layer.BizCustomControl;
import com.autonavi.gbl.layer.BizRouteControl;
import com.autonavi.gbl.map.MapView;
import com.autonavi.gbl.map.layer.model.CarLoc;
import com.pridator.map.impl.amap.marker.MapPrepareLayerStyle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's layer controls of the map view: the car, the custom layers and the route.
 */
public class BizPresenter {
    private static final BizPresenter sInstance = new BizPresenter();
    private final Map<Integer, MapPrepareLayerStyle> mStyles = new HashMap<>();
    private MapView mMapView;
    private BizCarControl mBizCarControl;
    private BizCustomControl mBizCustomControl;
    private BizRouteControl mBizRouteControl;

    public static BizPresenter getInstance() {
        return sInstance;
    }

    public void init(MapView mapView) {
        mMapView = mapView;
    }

    public void setStyle(int styleId, MapPrepareLayerStyle style) {
        mStyles.put(styleId, style);
    }

    /**
     * Makes the controls for the map view given to init.
     */
    public void initAllControl() {
        mBizCarControl = new BizCarControl();
        // Only the custom control takes the view, so calling init again afterwards does not rebind
        // it.
        mBizCustomControl = new BizCustomControl(mMapView);
        mBizRouteControl = new BizRouteControl();
    }

    public BizCarControl getBizCarControl() {
        return mBizCarControl;
    }

    public BizCustomControl getBizCustomControl() {
        return mBizCustomControl;
    }

    public BizRouteControl getBizRouteControl() {
        return mBizRouteControl;
    }

    public void setCarPosition(CarLoc carLoc) {
        mBizCarControl.setCarPosition(carLoc);
    }

    public void drawPaths(List<VariantPathWrap> paths) {
        mBizRouteControl.drawPaths(paths);
    }

    public void clearAllPath() {
        mBizRouteControl.clearPaths();
    }
}
