// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.layer;

import com.autonavi.gbl.map.layer.model.CarLoc;

/**
 * The car layer: whether the car is shown, and where.
 */
public class BizCarControl {
    private boolean mVisible = true;
    private CarLoc mCarPosition = new CarLoc();

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setCarPosition(CarLoc carPosition) {
        mCarPosition = carPosition;
    }

    public CarLoc getCarPosition() {
        return mCarPosition;
    }
}
