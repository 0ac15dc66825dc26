/*
 * A mutable fix record of plain getters and setters. clone gives an independent copy to hand out,
 * so the holder can keep changing its own instance.
 */
package com.pridator.map.location;

/**
 * A location fix in GCJ-02 coordinates; speed in m/s, bearing in degrees.
 */
public class MogoLocation implements Cloneable {
    /**
     * Until they are set, the numeric fields read 0 and provider reads null.
     */
    private float speed;
    private double latitude;
    private double longitude;
    private double altitude;
    private long time;
    private float bearing;
    private float accuracy;
    private String provider;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public MogoLocation clone() {
        try {
            // super.clone copies every field; all are primitives or an immutable String, so the
            // copy shares no mutable state with the original.
            return (MogoLocation) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, since the class implements Cloneable; AssertionError marks a
            // broken invariant instead of forcing a checked exception on callers.
            throw new AssertionError(e);
        }
    }
}
