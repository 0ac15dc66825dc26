/*
 * Wraps one result's address list, stored as given and null until setAddresses is called.
 */
package com.pridator.map.search.geo;

import java.util.List;

public class MogoGeocodeResult {
    private List<MogoGeocodeAddress> addresses;

    public List<MogoGeocodeAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<MogoGeocodeAddress> addresses) {
        this.addresses = addresses;
    }
}
