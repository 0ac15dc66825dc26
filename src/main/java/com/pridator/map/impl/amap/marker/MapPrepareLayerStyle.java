package com.pridator.map.impl.amap.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.autonavi.gbl.map.MapView;
import com.autonavi.gbl.map.layer.model.LayerTexture;
import com.autonavi.gbl.util.model.BinaryStream;

import java.nio.ByteBuffer;

/**
 * The prepared layer styles: registers each marker icon as a texture of the map view, under an id
 * of its own that the marker's layer item then uses.
 */
public class MapPrepareLayerStyle {
    /** Marker textures are numbered from here up, clear of the fixed ids of MarkUtils. */
    private static final int FIRST_MARKER_ID = 100000;
    private static final MapPrepareLayerStyle sInstance = new MapPrepareLayerStyle();
    private MapView mMapView;
    private int mNextMarkerId = FIRST_MARKER_ID;

    public static MapPrepareLayerStyle getInstance() {
        return sInstance;
    }

    public void init(MapView mapView) {
        mMapView = mapView;
    }

    /**
     * Returns the new texture id, or -1 when the map view refuses the icon.
     */
    public synchronized int addMarker(Bitmap icon) {
        if (mMapView == null || icon == null) {
            return -1;
        }
        ByteBuffer pixels = ByteBuffer.allocate(icon.getByteCount());
        icon.copyPixelsToBuffer(pixels);
        LayerTexture texture = new LayerTexture();
        texture.resID = mNextMarkerId;
        texture.iconType = 2;
        texture.dataBuff = new BinaryStream(pixels.array());
        texture.width = icon.getWidth();
        texture.height = icon.getHeight();
        texture.anchorType = 4;
        if (!mMapView.addLayerTexture(texture)) {
            return -1;
        }
        return mNextMarkerId++;
    }

    /**
     * The view is drawn at its own measured size; a view of no size gives -1.
     */
    public int addMarker(View iconView) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        iconView.measure(unspecified, unspecified);
        int width = iconView.getMeasuredWidth();
        int height = iconView.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return -1;
        }
        iconView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        iconView.draw(new Canvas(bitmap));
        return addMarker(bitmap);
    }
}
