/*
 * Turns marker options into custom points on two engine layers and wraps each resulting layer item
 * as an IMogoMarker registered with MogoMarkersHandler under its owner. addMarker and addMarkers
 * follow the same path: get a style id from MapPrepareLayerStyle, push a BizCustomPointInfo to the
 * layer through BizPresenter, fetch the CustomPointLayerItem by that same id, then copy alpha,
 * rotation, visibility and flatness onto it. Zoom, traffic, scale and centering are delegated to
 * the UI controller, and the getters return 0.0f when there is none.
 */
package com.pridator.map.impl.amap;

import android.content.Context;

import com.autonavi.gbl.layer.CustomPointLayerItem;
import com.autonavi.gbl.layer.model.BizCustomPointInfo;
import com.autonavi.gbl.map.MapService;
import com.autonavi.gbl.map.MapView;
import com.autonavi.gbl.map.layer.BaseLayer;
import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoUiSettings;
import com.pridator.map.impl.amap.marker.AMapMarkerWrapper;
import com.pridator.map.impl.amap.marker.MapPrepareLayerStyle;
import com.pridator.map.impl.amap.utils.BizPresenter;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MarkerItemRelationShip;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.MogoMarkersHandler;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.utils.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapts IMogoMap to the map engine. Single markers go to custom layer 20002 (mSingleMarkerLayer)
 * and batches go to layer 20001 (mBatchMarkerLayer). UI calls are forwarded to mUIController only
 * when it is non-null.
 */
public class AMapWrapper implements IMogoMap {
    private static final String TAG = "AMapWrapper";
    /**
     * May be null; every delegating method below checks it before use, but getUIController returns
     * it as is.
     */
    private IMogoMapUIController mUIController;
    private MapService mMapService;
    private BaseLayer mBatchMarkerLayer;
    private BaseLayer mSingleMarkerLayer;
    private IMogoUiSettings mUiSettings;
    private MapView mMapView;
    private final Context mContext;

    /**
     * Both custom layers must already exist in BizPresenter's custom control, since their setters
     * are called without a null check. One AMapMarkerClickHandler serves both layers, so taps on
     * single and batch markers reach the same handleMarkerClicked.
     */
    public AMapWrapper(IMogoMapUIController uiController, MapService mapService, MapView mapView, Context context) {
        this.mUIController = uiController;
        this.mMapService = mapService;
        this.mMapView = mapView;
        this.mContext = context;
        mBatchMarkerLayer = BizPresenter.getInstance().getBizCustomControl().getCustomLayer(20001L);
        mBatchMarkerLayer.setClickable(true);
        mSingleMarkerLayer = BizPresenter.getInstance().getBizCustomControl().getCustomLayer(20002L);
        mSingleMarkerLayer.setClickable(true);
        AMapMarkerClickHandler clickHandler = new AMapMarkerClickHandler();
        mBatchMarkerLayer.addClickObserver(clickHandler::handleMarkerClicked);
        mSingleMarkerLayer.addClickObserver(clickHandler::handleMarkerClicked);
    }

    /******************************************标注点相关*******************************************/

    @Override
    public IMogoMarker addMarker(String owner, MogoMarkerOptions markerOptions) {
        // Stays -1 when the options carry neither an icon nor an icon view, and then no point is
        // created and null is returned. An icon wins over an icon view when both are set.
        int id = -1;
        if (markerOptions.getIcon() != null) {
            id = MapPrepareLayerStyle.getInstance().addMarker(markerOptions.getIcon());
        } else if (markerOptions.getIconView() != null) {
            id = MapPrepareLayerStyle.getInstance().addMarker(markerOptions.getIconView());
        }
        if (id != -1) {
            ArrayList<BizCustomPointInfo> customPointList = new ArrayList<>();
            BizCustomPointInfo bizCustomPointInfo = new BizCustomPointInfo();
            // The style id doubles as point id and label: a style id of 5 gives id "5" and value
            // "point-5", and the same string is used below to fetch the layer item.
            bizCustomPointInfo.id = String.valueOf(id);
            bizCustomPointInfo.mPos3D.lon = markerOptions.getLongitude();
            bizCustomPointInfo.mPos3D.lat = markerOptions.getLatitude();
            bizCustomPointInfo.mPos3D.z = 0;
            bizCustomPointInfo.type = 1000;
            bizCustomPointInfo.value = "point-" + id;
            customPointList.add(bizCustomPointInfo);
            // The point has to be pushed to the layer before getItem, because the item is looked
            // up by the id just submitted.
            BizPresenter.getInstance().getBizCustomControl().updateCustomPoint(customPointList,
                    20002);
            try {
                CustomPointLayerItem layerItem = (CustomPointLayerItem) mSingleMarkerLayer.getItem(String.valueOf(id));
                layerItem.setAlpha(markerOptions.getAlpha());
                layerItem.setAngle(markerOptions.getRotate());
                layerItem.setVisible(markerOptions.isVisible());
                // Billboard is the inverse of flat: options with isFlat false produce a billboard
                // item.
                layerItem.setBillboard(!markerOptions.isFlat());

                IMogoMarker marker = new AMapMarkerWrapper(mSingleMarkerLayer, layerItem, markerOptions);
                // Registers the wrapper under its owner and records the item-to-marker pairing
                // before it is returned.
                MogoMarkersHandler.getInstance().add(owner, marker);
                MarkerItemRelationShip.map(layerItem, marker);
                return marker;
            } catch (Exception e) {
                Logger.e(TAG, e, "error");
            }
        }
        return null;
    }

    @Override
    public ArrayList<IMogoMarker> addMarkers(String owner, ArrayList<MogoMarkerOptions> markerOptionsList, boolean moveToCenter) {
        // A null or empty list yields null rather than an empty list, so callers must handle both.
        if (markerOptionsList == null || markerOptionsList.isEmpty()) {
            return null;
        }

        // The interceptor can force moveToCenter off for this wrapper's context whatever the
        // caller passed.
        if (InterceptorHandler.getInstance().ignoreAddMarkersMoveToCenterParameters(this.getContext())) {
            moveToCenter = false;
        }

        ArrayList<IMogoMarker> markers = new ArrayList<>(markerOptionsList.size());

        // Links each submitted point back to its options for the second pass; lookups use the very
        // instances that were put into customPointList.
        Map<BizCustomPointInfo, MogoMarkerOptions> markerInfoMap = new HashMap<>();
        //准备数据
        ArrayList<BizCustomPointInfo> customPointList = new ArrayList<>();
        for (MogoMarkerOptions markerOptions : markerOptionsList) {
            int id = -1;

            if (markerOptions.getIcon() != null) {
                id = MapPrepareLayerStyle.getInstance().addMarker(markerOptions.getIcon());
            } else if (markerOptions.getIconView() != null) {
                id = MapPrepareLayerStyle.getInstance().addMarker(markerOptions.getIconView());
            }

            // Options without an icon or icon view are skipped silently, so the returned list can
            // be shorter than the input and holds only options that produced points.
            if (id != -1) {
                BizCustomPointInfo bizCustomPointInfo = new BizCustomPointInfo();
                bizCustomPointInfo.id = String.valueOf(id);
                bizCustomPointInfo.mPos3D.lon = markerOptions.getLongitude();
                bizCustomPointInfo.mPos3D.lat = markerOptions.getLatitude();
                bizCustomPointInfo.mPos3D.z = 0;
                bizCustomPointInfo.type = 1000;
                bizCustomPointInfo.value = "point-" + id;
                markerInfoMap.put(bizCustomPointInfo, markerOptions);
                customPointList.add(bizCustomPointInfo);
            }

        }


        // All points are pushed in one call before any item is fetched, which is why creation is
        // split into a preparation loop and a wrapping loop.
        BizPresenter.getInstance().getBizCustomControl().updateCustomPoint(customPointList,
                20001);

        for (BizCustomPointInfo bizCustomPointInfo : customPointList) {
            try {
                CustomPointLayerItem layerItem = (CustomPointLayerItem) mBatchMarkerLayer.getItem(bizCustomPointInfo.id);
                MogoMarkerOptions markerOptions = markerInfoMap.get(bizCustomPointInfo);
                layerItem.setAlpha(markerOptions.getAlpha());
                layerItem.setAngle(markerOptions.getRotate());
                layerItem.setVisible(markerOptions.isVisible());
                layerItem.setBillboard(!markerOptions.isFlat());

                IMogoMarker marker = new AMapMarkerWrapper(mBatchMarkerLayer, layerItem, markerOptions);
                MogoMarkersHandler.getInstance().add(owner, marker);
                MarkerItemRelationShip.map(layerItem, marker);
                markers.add(marker);
            } catch (Exception e) {
                Logger.e(TAG, e, "error");
            }
        }

        return markers;
    }

    @Override
    public void clear() {
    }

    @Override
    public void clear(boolean isKeepMyLocationOverlay) {
    }

    /**************************************UI相关设置*******************************************/

    @Override
    public IMogoUiSettings getUiSettings() {
        return null;
    }

    @Override
    public IMogoMapUIController getUIController() {
        return mUIController;
    }

    @Override
    public void setPointToCenter(int ratioWidth, int ratioHeight) {
        if (this.mUIController != null) {
            this.mUIController.setPointToCenter(ratioWidth, ratioHeight);
        }
    }

    @Override
    public void setTouchPoiEnable(boolean touchPoiEnable) {
    }

    @Override
    public void setTrafficEnable(boolean enable) {
        if (this.mUIController != null) {
            this.mUIController.setTrafficEnabled(enable);
        }
    }

    @Override
    public void showBuildings(boolean enabled) {
    }

    @Override
    public void showIndoorMap(boolean enable) {
    }

    @Override
    public void showMapText(boolean enable) {
    }

    @Override
    public void stopAnimation() {
    }

    /**
     * Returns 0.0f when there is no UI controller, so a zero result can also mean no controller.
     */
    @Override
    public float getScalePerPixel() {
        if (this.mUIController != null) {
            return this.mUIController.getScalePerPixel();
        }
        return 0.0f;
    }

    @Override
    public void changeZoom(float zoom) {
        if (this.mUIController != null) {
            this.mUIController.changeZoom(zoom);
        }
    }

    /**
     * Same fallback as getScalePerPixel: 0.0f when no UI controller is set.
     */
    @Override
    public float getZoomLevel() {
        if (this.mUIController != null) {
            return this.mUIController.getZoomLevel();
        }
        return 0.0f;
    }

    /***************************************内部方法**********************************************/

    private Context getContext() {
        return mContext;
    }
}
