// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map;

import android.view.MotionEvent;

import com.autonavi.gbl.common.model.Coord2DDouble;
import com.autonavi.gbl.map.layer.BaseLayer;
import com.autonavi.gbl.map.layer.LayerItem;
import com.autonavi.gbl.map.layer.model.Layer3DModel;
import com.autonavi.gbl.map.layer.model.LayerTexture;
import com.autonavi.gbl.map.model.MapPositionParam;
import com.autonavi.gbl.map.model.MapViewParam;
import com.autonavi.gbl.map.model.MapviewModeParam;
import com.autonavi.gbl.map.model.PointD;
import com.autonavi.gbl.map.observer.IBLMapViewProxy;
import com.autonavi.gbl.map.observer.IMapGestureObserver;
import com.autonavi.gbl.map.observer.IMapviewObserver;
import com.autonavi.gbl.map.observer.ITextTextureObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One map on a screen of the size given at creation. Nothing is drawn: the view keeps its camera
 * (centre, zoom level, mode), style, states and textures, and converts between screen points and
 * lon/lat with a Web-Mercator projection around the centre, which sits at the projection centre
 * (ratios of the screen size).
 */
public class MapView {
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;
    private static final float MIN_LEVEL = 3f;
    private static final float MAX_LEVEL = 20f;
    /** A touch that moves less than this many pixels between down and up is a tap. */
    private static final int TAP_SLOP = 10;
    /** A tap hits an item whose screen point lies within this many pixels. */
    private static final int HIT_RADIUS = 40;
    private final MapViewParam mParam;
    private final IBLMapViewProxy mProxy;
    private final List<IMapviewObserver> mMapviewObservers = new CopyOnWriteArrayList<>();
    private final List<IMapGestureObserver> mGestureObservers = new CopyOnWriteArrayList<>();
    private ITextTextureObserver mTextTextureObserver;
    private final List<BaseLayer> mLayers = new CopyOnWriteArrayList<>();
    private final Map<Integer, LayerTexture> mTextures = new HashMap<>();
    private final Map<Integer, Layer3DModel> mModels = new HashMap<>();
    private final Map<Integer, Integer> mControllerStates = new HashMap<>();
    private final OperatorPosture mPosture = new OperatorPosture(this);
    private final OperatorStyle mStyle = new OperatorStyle();
    private final OperatorBusiness mBusiness = new OperatorBusiness();
    private final OperatorScale mScale = new OperatorScale(this);
    private final OperatorFlyline mFlyline = new OperatorFlyline(this);
    private double mCenterLon = 116.397428;
    private double mCenterLat = 39.90923;
    private float mLevel = 13f;
    private float mProjectionX = 0.5f;
    private float mProjectionY = 0.5f;
    private int mMode;
    private boolean mPreview;
    private int mTickCount;
    private boolean mDestroyed;
    private float mDownX;
    private float mDownY;

    public MapView(MapViewParam param, IBLMapViewProxy proxy) {
        mParam = param;
        mProxy = proxy;
    }

    public long getEngineId() {
        return mParam.engineId;
    }

    public void addMapviewObserver(IMapviewObserver observer) {
        mMapviewObservers.add(observer);
    }

    public void addGestureObserver(IMapGestureObserver observer) {
        mGestureObservers.add(observer);
    }

    public void setTextTextureObserver(ITextTextureObserver observer) {
        mTextTextureObserver = observer;
    }

    public OperatorBusiness getOperatorBusiness() {
        return mBusiness;
    }

    public OperatorPosture getOperatorPosture() {
        return mPosture;
    }

    public OperatorStyle getOperatorStyle() {
        return mStyle;
    }

    public OperatorScale getOperatorScale() {
        return mScale;
    }

    public OperatorFlyline getOperatorFlyline() {
        return mFlyline;
    }

    public void onDestroy() {
        mDestroyed = true;
        for (IMapviewObserver observer : mMapviewObservers) {
            observer.onMapViewDestory(getEngineId());
        }
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    public void setControllerStatesOperator(int key, int value, boolean notify) {
        mControllerStates.put(key, value);
    }

    public int getControllerStatesOperator(int key) {
        Integer value = mControllerStates.get(key);
        return value == null ? 0 : value;
    }

    public void mapZoomIn(boolean animation, boolean notify) {
        setCamera(mCenterLon, mCenterLat, mLevel + 1);
    }

    public void mapZoomOut(boolean animation, boolean notify) {
        setCamera(mCenterLon, mCenterLat, mLevel - 1);
    }

    /**
     * A zoom level of 0 or less in the param keeps the current level.
     */
    public void setMapMode(MapviewModeParam param, boolean animation) {
        mMode = param.mode;
        setCamera(mCenterLon, mCenterLat, param.mapZoomLevel > 0 ? param.mapZoomLevel : mLevel);
    }

    public int getMapMode() {
        return mMode;
    }

    public void goToPosition(MapPositionParam param, boolean animation) {
        setCamera(param.lon, param.lat, param.level > 0 ? param.level : mLevel);
    }

    public void showPreview() {
        mPreview = true;
        for (IMapviewObserver observer : mMapviewObservers) {
            observer.onMapPreviewEnter(getEngineId());
        }
    }

    public void exitPreview(boolean animation) {
        if (!mPreview) {
            return;
        }
        mPreview = false;
        for (IMapviewObserver observer : mMapviewObservers) {
            observer.onMapPreviewExit(getEngineId());
        }
    }

    public boolean isPreview() {
        return mPreview;
    }

    public void resetTickCount(int tickCount) {
        mTickCount = tickCount;
    }

    public int getTickCount() {
        return mTickCount;
    }

    public void setMapProjectionCenter(float ratioX, float ratioY) {
        mProjectionX = ratioX;
        mProjectionY = ratioY;
    }

    public float getProjectionCenterX() {
        return mProjectionX;
    }

    public float getProjectionCenterY() {
        return mProjectionY;
    }

    public boolean addLayerTexture(LayerTexture texture) {
        if (texture == null || texture.dataBuff == null) {
            return false;
        }
        mTextures.put(texture.resID, texture);
        return true;
    }

    public LayerTexture getLayerTexture(int resId) {
        return mTextures.get(resId);
    }

    public void addLayer3DModel(Layer3DModel model) {
        mModels.put(model.resourceID, model);
    }

    public void addLayer(BaseLayer layer) {
        mLayers.add(layer);
    }

    /**
     * Every touch reaches the map-view observers as a motion event; a tap on a visible item of a
     * clickable layer also reaches that layer's click observers with the nearest such item.
     */
    public void onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        for (IMapviewObserver observer : mMapviewObservers) {
            observer.onMotionEvent(getEngineId(), action, (long) event.getX(), (long) event.getY());
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (action == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < TAP_SLOP) {
            onTap(event.getX(), event.getY());
        }
    }

    private void onTap(float x, float y) {
        BaseLayer hitLayer = null;
        LayerItem hitItem = null;
        double nearest = HIT_RADIUS;
        for (BaseLayer layer : mLayers) {
            if (!layer.isClickable()) {
                continue;
            }
            for (LayerItem item : layer.getItems()) {
                PointD point = lonLatToScreen(item.getPosition().lon, item.getPosition().lat);
                double distance = Math.hypot(point.x - x, point.y - y);
                if (item.isVisible() && distance <= nearest) {
                    nearest = distance;
                    hitLayer = layer;
                    hitItem = item;
                }
            }
        }
        if (hitItem != null) {
            hitLayer.notifyClick(hitItem);
        }
    }

    float getLevel() {
        return mLevel;
    }

    double getCenterLon() {
        return mCenterLon;
    }

    double getCenterLat() {
        return mCenterLat;
    }

    /**
     * Moves the camera, keeping the level within 3 to 20, then tells the observers.
     */
    void setCamera(double lon, double lat, float level) {
        mCenterLon = lon;
        mCenterLat = lat;
        mLevel = Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, level));
        for (IMapviewObserver observer : mMapviewObservers) {
            observer.onMotionFinished(getEngineId(), 0);
        }
    }

    private double worldSize() {
        return 256 * Math.pow(2, mLevel);
    }

    private static double lonToUnit(double lon) {
        return (lon + 180) / 360;
    }

    private static double latToUnit(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    PointD lonLatToScreen(double lon, double lat) {
        double size = worldSize();
        return new PointD((lonToUnit(lon) - lonToUnit(mCenterLon)) * size + mProjectionX * mParam.width,
                (latToUnit(lat) - latToUnit(mCenterLat)) * size + mProjectionY * mParam.height);
    }

    Coord2DDouble screenToLonLat(double x, double y) {
        double size = worldSize();
        double unitX = lonToUnit(mCenterLon) + (x - mProjectionX * mParam.width) / size;
        double unitY = latToUnit(mCenterLat) + (y - mProjectionY * mParam.height) / size;
        return new Coord2DDouble(unitX * 360 - 180,
                Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * unitY)))));
    }

    double metersPerPixel() {
        return EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(mCenterLat)) / worldSize();
    }
}
