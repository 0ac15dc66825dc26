// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.route.observer;

import com.autonavi.gbl.route.model.WeatherLabelItem;
import java.util.ArrayList;

public interface IRouteWeatherObserver {
    void onWeatherUpdated(long queryID, ArrayList<WeatherLabelItem> items);
}
