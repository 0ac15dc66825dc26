// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.layer;

import com.autonavi.gbl.common.model.Coord3DDouble;

/**
 * An item on a layer, found there by its id.
 */
public class LayerItem {
    private final String mId;
    private float mAlpha = 1f;
    private float mAngle;
    private boolean mVisible = true;
    private boolean mBillboard;
    private int mPriority;
    private Coord3DDouble mPosition = new Coord3DDouble(0, 0, 0);
    private boolean mDeleted;

    public LayerItem(String id) {
        mId = id;
    }

    public String getID() {
        return mId;
    }

    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setAngle(float angle) {
        mAngle = angle;
    }

    public float getAngle() {
        return mAngle;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setBillboard(boolean billboard) {
        mBillboard = billboard;
    }

    public boolean isBillboard() {
        return mBillboard;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPosition(Coord3DDouble position) {
        mPosition = position;
    }

    public Coord3DDouble getPosition() {
        return mPosition;
    }

    public void delete() {
        mDeleted = true;
    }

    public boolean isDeleted() {
        return mDeleted;
    }
}
