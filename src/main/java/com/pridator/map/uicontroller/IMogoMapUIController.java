package com.pridator.map.uicontroller;

import android.graphics.Point;
import android.view.animation.Interpolator;

import com.pridator.map.MogoLatLng;
import com.pridator.map.marker.IMogoMarker;

/**
 * Controls what the map shows: camera, modes, layers, and conversions to the screen.
 */
public interface IMogoMapUIController {

    /**
     * Puts the map's projection centre at these ratios of the view's width and height.
     */
    void setPointToCenter(double ratioWidth, double ratioHeight);

    void setTrafficEnabled(boolean enabled);

    /**
     * Metres per pixel.
     */
    float getScalePerPixel();

    void changeZoom(float zoom);

    float getZoomLevel();

    /**
     * Zooms in (true) or out (false) by one level.
     */
    void changeZoom(boolean zoomIn);

    void changeMapMode(EnumMapUI mode);

    void moveToCenter(MogoLatLng point);

    void showMyLocation(boolean show);

    void recoverLockMode();

    void displayOverview();

    MogoLatLng getCameraNorthEastPosition();

    MogoLatLng getCameraSouthWestPosition();

    MogoLatLng getWindowCenterLocation();

    Point getLocationPointInScreen(MogoLatLng location);

    void startJumpAnimation(IMogoMarker marker, float height, Interpolator interpolator, long duration);
}
