package com.pridator.map.impl.amap.uicontroller;

import com.pridator.map.uicontroller.IMogoMapUIController;

/**
 * Keeps the map view wrapper that serves as the app's UI controller.
 */
public class AMapUIController {
    private static final AMapUIController sInstance = new AMapUIController();
    private IMogoMapUIController mUIController;

    public static AMapUIController getInstance() {
        return sInstance;
    }

    public void initClient(IMogoMapUIController controller) {
        mUIController = controller;
    }

    public IMogoMapUIController getUIController() {
        return mUIController;
    }
}
