/*
 * Wraps a single address record for one result; getRegeocodeAddress returns null until
 * setRegeocodeAddress has been called.
 */
package com.pridator.map.search.geo;

public class MogoRegeocodeResult {
    private MogoRegeocodeAddress regeocodeAddress;

    public MogoRegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }

    public void setRegeocodeAddress(MogoRegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }
}
