/*
 * Mutable record of one nested point, as held in MogoPoiItem's subPois list, carrying its own id,
 * title, subName, type description, snippet and coordinate.
 */
package com.pridator.map.search.geo;

import com.pridator.map.MogoLatLng;

/**
 * A point of interest inside another one.
 */
public class MogoSubPoiItem {
    /**
     * This is the nested point's own id, and nothing here links it to the enclosing item's poiId.
     */
    private String poiId;
    /**
     * Null until set; no coordinate is taken from the enclosing item.
     */
    private MogoLatLng point;
    private String snippet;
    /**
     * subName and title are separate fields, so either may be null while the other is set.
     */
    private String subName;
    private String subTypeDes;
    private String title;

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public MogoLatLng getPoint() {
        return point;
    }

    public void setPoint(MogoLatLng point) {
        this.point = point;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getSubTypeDes() {
        return subTypeDes;
    }

    public void setSubTypeDes(String subTypeDes) {
        this.subTypeDes = subTypeDes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
