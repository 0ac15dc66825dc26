/*
 * Mutable record of one crossroad: a direction string, an int distance, and the id and name of its
 * first road, through plain accessors with no checks.
 */
package com.pridator.map.search.geo;

/**
 * A crossroad near a searched point.
 */
public class MogoCrossroad {
    private String direction;
    /**
     * An unset distance reads as the int default 0 and cannot be told apart from a set zero.
     */
    private int distance;
    private String firstRoadId;
    private String firstRoadName;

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

    public String getFirstRoadId() {
        return firstRoadId;
    }

    public void setFirstRoadId(String firstRoadId) {
        this.firstRoadId = firstRoadId;
    }

    public String getFirstRoadName() {
        return firstRoadName;
    }

    public void setFirstRoadName(String firstRoadName) {
        this.firstRoadName = firstRoadName;
    }
}
