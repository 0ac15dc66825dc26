/*
 * Declares what callers can do with a marker once the map has added it: place it by latitude and
 * longitude or by screen pixel, change its icons and look, show its info window, listen for taps,
 * and tag it with an owner string and any object. IMogoMap.addMarker and addMarkers hand out these
 * markers, and getHost reaches the implementation's own marker underneath.
 */
package com.pridator.map.marker;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.pridator.map.MogoLatLng;

import java.util.ArrayList;

/**
 * A marker on the map.
 */
public interface IMogoMarker {

    void destroy();

    void hideInfoWindow();

    void remove();

    void setAlpha(float alpha);

    void setAnchor(float anchorU, float anchorV);

    void setDraggable(boolean draggable);

    void setIcon(Bitmap bitmap);

    void setIcons(ArrayList<Bitmap> icons);

    void setInfoWindowEnable(boolean enable);

    /**
     * Applies the options' alpha, angle, visibility and flatness.
     */
    void setMarkerOptions(MogoMarkerOptions markerOptions);

    void setObject(Object object);

    Object getObject();

    void setPeriod(int period);

    /**
     * Takes latitude before longitude, the same order as MogoLatLng.
     */
    void setPosition(double lat, double lng);

    MogoLatLng getPosition();

    void setRotateAngle(float angle);

    void setSnippet(String snippet);

    void setTitle(String title);

    void setToTop();

    void setVisible(boolean visible);

    void setZIndex(int zIndex);

    void showInfoWindow();

    void setOnMarkerClickListener(IMogoMarkerClickListener listener);

    IMogoMarkerClickListener getOnMarkerClickListener();

    void setInfoWindowAdapter(IMogoInfoWindowAdapter adapter);

    IMogoInfoWindowAdapter getInfoWindowAdapter();

    void setMarkerIconView(IMogoMarkerIconViewCreator creator);

    /**
     * The owner is a plain string, like the one IMogoMap.addMarker and addMarkers take.
     */
    void setOwner(String owner);

    String getOwner();

    /**
     * Moves the marker to the map position under a screen pixel.
     */
    void setPositionByPixels(Point pixels);

    /**
     * The implementation's own marker object.
     */
    Object getHost();
}
