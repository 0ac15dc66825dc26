/*
 * Wraps a list of point-of-interest records, stored as given and null until setPois is called.
 */
package com.pridator.map.search.poisearch;

import com.pridator.map.search.geo.MogoPoiItem;
import java.util.List;

public class MogoPoiResult {
    private List<MogoPoiItem> pois;

    public List<MogoPoiItem> getPois() {
        return pois;
    }

    public void setPois(List<MogoPoiItem> pois) {
        this.pois = pois;
    }
}
