/*
 * Mutable record of one address: administrative strings from province down to district, a
 * formatted address line, a level string and a coordinate, with no validation or derived values.
 */
package com.pridator.map.search.geo;

import com.pridator.map.MogoLatLng;

/**
 * One address found for a place.
 */
public class MogoGeocodeAddress {
    /**
     * Every field starts null, so an address filled in only in part returns null from the
     * untouched getters.
     */
    private String adcode;
    private String city;
    private String district;
    private String formatAddress;
    private MogoLatLng latlng;
    private String level;
    private String province;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    /**
     * Returns the very reference given to setLatlng, or null if it was never set.
     */
    public MogoLatLng getLatlng() {
        return latlng;
    }

    public void setLatlng(MogoLatLng latlng) {
        this.latlng = latlng;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
