package com.pridator.map;

import android.os.Bundle;
import android.view.View;

/**
 * A map implementation as a view: the Android view to show, its map, and the lifecycle calls that
 * the host forwards.
 */
public interface IMogoMapView {

    View getMapView();

    IMogoMap getMap();

    void onCreate(Bundle bundle);

    void onResume();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onLowMemory();
}
