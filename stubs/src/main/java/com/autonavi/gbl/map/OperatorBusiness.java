// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map;

public class OperatorBusiness {
    private float mTextScale = 1f;

    public void setMapTextScale(float scale) {
        mTextScale = scale;
    }

    public float getMapTextScale() {
        return mTextScale;
    }
}
