/*
 * Mutable record of one nearby road: id, name, direction string, int distance and a coordinate,
 * read and written through plain accessors with no checks.
 */
package com.pridator.map.search.geo;

import com.pridator.map.MogoLatLng;

/**
 * A road near a searched point.
 */
public class MogoRegeocodeRoad {
    private String direction;
    /**
     * An unset distance reads as the int default 0.
     */
    private int distance;
    private String id;
    private String name;
    /**
     * Null until setPoint is called; the getter returns the stored reference.
     */
    private MogoLatLng point;

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MogoLatLng getPoint() {
        return point;
    }

    public void setPoint(MogoLatLng point) {
        this.point = point;
    }
}
