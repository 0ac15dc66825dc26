/*
 * Builder-style options that double as an observable. Each setter stores its value, then changed()
 * marks the object changed, notifies the observers on the caller's thread and returns this, so
 * calls chain. Observers are notified with no argument, so they must re-read the getters. A setter
 * notifies even when the value is unchanged.
 */
package com.pridator.map.marker;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Observable;

/**
 * What a marker looks like and where it stands. Its icon is a bitmap or, without one, a view. Every
 * setter tells the options' observers, so a marker made from them follows the change.
 */
public class MogoMarkerOptions extends Observable {
    private Bitmap icon;
    private View iconView;
    private double latitude;
    private double longitude;
    /**
     * Defaults: fully opaque, visible, unrotated, not flat, at lat 0, lng 0.
     */
    private float alpha = 1f;
    private float rotate;
    private boolean visible = true;
    private boolean flat;
    private String owner;
    private Object object;

    private MogoMarkerOptions changed() {
        // Without setChanged, Observable.notifyObservers does nothing; it clears the flag again
        // after notifying.
        setChanged();
        notifyObservers();
        return this;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public MogoMarkerOptions setIcon(Bitmap icon) {
        this.icon = icon;
        return changed();
    }

    public View getIconView() {
        return iconView;
    }

    public MogoMarkerOptions setIconView(View iconView) {
        this.iconView = iconView;
        return changed();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Both coordinates change before the single notification, so an observer never sees a
     * half-moved position.
     */
    public MogoMarkerOptions setPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return changed();
    }

    public float getAlpha() {
        return alpha;
    }

    public MogoMarkerOptions setAlpha(float alpha) {
        this.alpha = alpha;
        return changed();
    }

    public float getRotate() {
        return rotate;
    }

    public MogoMarkerOptions setRotate(float rotate) {
        this.rotate = rotate;
        return changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public MogoMarkerOptions setVisible(boolean visible) {
        this.visible = visible;
        return changed();
    }

    public boolean isFlat() {
        return flat;
    }

    public MogoMarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return changed();
    }

    public String getOwner() {
        return owner;
    }

    public MogoMarkerOptions setOwner(String owner) {
        this.owner = owner;
        return changed();
    }

    public Object getObject() {
        return object;
    }

    public MogoMarkerOptions setObject(Object object) {
        this.object = object;
        return changed();
    }
}
