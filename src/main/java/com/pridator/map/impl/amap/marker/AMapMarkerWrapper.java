/*
 * Adapts a CustomPointLayerItem on a map BaseLayer to the IMogoMarker interface. The wrapper
 * registers as an Observer of its MogoMarkerOptions, so each notification from the options
 * re-applies alpha, rotation, visibility and flatness to the item. Setters act on the item only
 * while it exists. destroy detaches the observers, removes the item from its layer by ID, deletes
 * it and nulls the references. After that, those setters do nothing and getPosition returns null.
 */
package com.pridator.map.impl.amap.marker;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.autonavi.gbl.common.model.Coord2DDouble;
import com.autonavi.gbl.common.model.Coord3DDouble;
import com.autonavi.gbl.layer.CustomPointLayerItem;
import com.autonavi.gbl.map.layer.BaseLayer;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.amap.presenter.MapManager;
import com.pridator.map.marker.IMogoInfoWindowAdapter;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.map.marker.IMogoMarkerIconViewCreator;
import com.pridator.map.marker.MogoMarkerOptions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * AMapMarker包装类，实现监听逻辑
 */
public class AMapMarkerWrapper implements IMogoMarker, Observer {

    /**
     * Null after destroy, which getOwner checks before falling back to the options' owner.
     */
    private MogoMarkerOptions mMogoMarkerOptions;
    private IMogoInfoWindowAdapter mMogoInfoWindowAdapter;
    private IMogoMarkerClickListener mMogoMarkerClickListener;
    private BaseLayer mLayer;
    /**
     * Owned by this wrapper: destroy removes it from mLayer and deletes it.
     */
    private CustomPointLayerItem mCustomPointLayerItem;
    private boolean mIsDestroy = false;
    private Object mObject;
    private String mOwner;

    public AMapMarkerWrapper(BaseLayer layer, CustomPointLayerItem customPointLayerItem
            , MogoMarkerOptions mogoMarkerOptions) {
        mLayer = layer;
        mCustomPointLayerItem = customPointLayerItem;
        mMogoMarkerOptions = mogoMarkerOptions;
        // Once the options notify their observers, changes reach update without the caller
        // invoking setMarkerOptions.
        mogoMarkerOptions.addObserver(this);
        // The user object is copied from the options only once. update does not pick up later
        // changes to it.
        setObject(mogoMarkerOptions.getObject());
    }

    @Override
    public void update(Observable observable, Object data) {
        if (isDestroyed()) {
            return;
        }
        // Re-applies the stored options and ignores the arguments. The destroyed check drops
        // notifications that arrive after destroy.
        setMarkerOptions(mMogoMarkerOptions);
    }

    @Override
    public void destroy() {
        if (mMogoMarkerOptions != null) {
            // deleteObservers removes every observer of these options, not only this wrapper.
            // Other wrappers sharing the same options also stop receiving updates.
            mMogoMarkerOptions.deleteObservers();
            mMogoMarkerOptions = null;
        }

        if (mCustomPointLayerItem != null) {
            // Removal from the layer uses the item's ID, so it happens before delete().
            mLayer.removeItem(mCustomPointLayerItem.getID());
            mCustomPointLayerItem.delete();
            mCustomPointLayerItem = null;
        }

        mMogoInfoWindowAdapter = null;
        mMogoMarkerClickListener = null;
        mObject = null;

        // A second destroy call does nothing more, because both blocks above are skipped once
        // their fields are null.
        mIsDestroy = true;
    }

    @Override
    public void hideInfoWindow() {

    }

    @Override
    public void remove() {
        // For this marker, removing and destroying are the same operation.
        destroy();
    }

    @Override
    public void setAlpha(float alpha) {
        if (mCustomPointLayerItem != null) {
            mCustomPointLayerItem.setAlpha(alpha);
        }
    }

    @Override
    public void setAnchor(float anchorU, float anchorV) {

    }

    @Override
    public void setDraggable(boolean draggable) {

    }

    @Override
    public void setIcon(Bitmap bitmap) {

    }

    @Override
    public void setIcons(ArrayList<Bitmap> arrayList) {

    }

    @Override
    public void setInfoWindowEnable(boolean enable) {

    }

    @Override
    public void setMarkerOptions(MogoMarkerOptions markerOptions) {
        if (mCustomPointLayerItem != null) {
            // Only alpha, rotation, visibility and flatness are applied; position is not taken
            // from the options here. The billboard flag is the inverse of isFlat.
            mCustomPointLayerItem.setAlpha(markerOptions.getAlpha());
            mCustomPointLayerItem.setAngle(markerOptions.getRotate());
            mCustomPointLayerItem.setVisible(markerOptions.isVisible());
            mCustomPointLayerItem.setBillboard(!markerOptions.isFlat());
        }
    }

    @Override
    public void setObject(Object object) {
        this.mObject = object;
    }

    @Override
    public Object getObject() {
        return mObject;
    }

    @Override
    public void setPeriod(int period) {

    }

    @Override
    public void setPosition(double lat, double lng) {
        if (mCustomPointLayerItem != null) {
            // Coord3DDouble takes longitude first, so the arguments are reordered, with altitude
            // 0. For example, setPosition(30.0, 120.0) stores lon 120.0 and lat 30.0.
            mCustomPointLayerItem.setPosition(new Coord3DDouble(lng, lat,0));
        }
    }

    @Override
    public MogoLatLng getPosition() {
        if (mCustomPointLayerItem != null) {
            Coord3DDouble point = mCustomPointLayerItem.getPosition();
            // Converts back to the latitude-first order of MogoLatLng.
            return new MogoLatLng(point.lat, point.lon);
        }
        return null;
    }

    @Override
    public void setRotateAngle(float angle) {
        if (mCustomPointLayerItem != null) {
            mCustomPointLayerItem.setAngle(angle);
        }
    }

    @Override
    public void setSnippet(String snippet) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setToTop() {

    }

    @Override
    public void setVisible(boolean visible) {
        if (mCustomPointLayerItem != null) {
            mCustomPointLayerItem.setVisible(visible);
        }
    }

    @Override
    public void setZIndex(int zIndex) {
        if (mCustomPointLayerItem != null) {
            mCustomPointLayerItem.setPriority(zIndex);
        }
    }

    @Override
    public void showInfoWindow() {

    }

    @Override
    public void setOnMarkerClickListener(IMogoMarkerClickListener listener) {
        mMogoMarkerClickListener = listener;
    }

    @Override
    public IMogoMarkerClickListener getOnMarkerClickListener() {
        return this.mMogoMarkerClickListener;
    }

    @Override
    public void setInfoWindowAdapter(IMogoInfoWindowAdapter adapter) {
        mMogoInfoWindowAdapter = adapter;
    }

    @Override
    public IMogoInfoWindowAdapter getInfoWindowAdapter() {
        return mMogoInfoWindowAdapter;
    }

    @Override
    public void setMarkerIconView(IMogoMarkerIconViewCreator creator) {

    }

    /**
     * Becomes true only in destroy. update uses it to ignore late notifications.
     */
    public boolean isDestroyed() {
        return mIsDestroy;
    }

    @Override
    public void setOwner(String owner) {
        this.mOwner = owner;
    }

    @Override
    public String getOwner() {
        // An owner set on the wrapper takes precedence over the one in the options, which are
        // gone after destroy.
        return mOwner == null && mMogoMarkerOptions != null ? mMogoMarkerOptions.getOwner() : mOwner;
    }

    @Override
    public void setPositionByPixels(Point pixels) {
        if (mCustomPointLayerItem != null) {
            // Screen pixels are turned into longitude and latitude through the shared MapManager.
            // The result goes through setPosition, which puts longitude first again.
            Coord2DDouble point = MapManager.getInstance().screenToLonLat(pixels.x, pixels.y);
            setPosition(point.lat, point.lon);
        }
    }

    @Override
    public Object getHost() {
        // Returns the underlying layer item, or null after destroy.
        return mCustomPointLayerItem;
    }
}
