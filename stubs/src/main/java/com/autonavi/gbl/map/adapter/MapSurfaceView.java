// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.autonavi.gbl.map.MapDevice;
import com.autonavi.gbl.map.MapService;
import com.autonavi.gbl.map.MapView;

/**
 * The Android view that a map is shown in. Nothing is rendered: once on a window it tells its
 * device that the surface exists, and it hands touches to its map view.
 */
public class MapSurfaceView extends View {
    private MapService mMapService;
    private MapDevice mDevice;
    private MapView mMapView;

    public MapSurfaceView(Context context) {
        super(context);
    }

    public void setMapService(MapService mapService) {
        mMapService = mapService;
    }

    public void setDefaultDevice(MapDevice device) {
        mDevice = device;
    }

    public void setDefaultMapView(MapView mapView) {
        mMapView = mapView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDevice != null) {
            mDevice.onSurfaceCreated(getWidth(), getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMapView == null) {
            return super.onTouchEvent(event);
        }
        mMapView.onTouchEvent(event);
        return true;
    }
}
