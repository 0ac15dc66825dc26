package com.pridator.map;

/**
 * A latitude/longitude pair in degrees, latitude first.
 */
public class MogoLatLng {
    public final double lat;
    public final double lng;

    public MogoLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        return "MogoLatLng(" + lat + ", " + lng + ")";
    }
}
