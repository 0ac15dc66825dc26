/*
 * Mutable record of what lies at a point: area strings from country down to district, a formatted
 * address, and three lists of nearby crossroads, point records and roads, with plain accessors and
 * no checks.
 */
package com.pridator.map.search.geo;

import java.util.List;

/**
 * What lies at a point: its area, crossroads, points of interest and roads.
 */
public class MogoRegeocodeAddress {
    /**
     * Codes and names are independent strings, and nothing here keeps cityCode consistent with
     * city.
     */
    private String adCode;
    private String city;
    private String cityCode;
    private String country;
    /**
     * The three lists start null rather than empty, so callers iterating them need a null check
     * first.
     */
    private List<MogoCrossroad> crossroads;
    private String district;
    private String formatAddress;
    private List<MogoPoiItem> pois;
    private String province;
    private List<MogoRegeocodeRoad> roads;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<MogoCrossroad> getCrossroads() {
        return crossroads;
    }

    public void setCrossroads(List<MogoCrossroad> crossroads) {
        this.crossroads = crossroads;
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
     * Hands back the stored list itself, so adding to it changes this address.
     */
    public List<MogoPoiItem> getPois() {
        return pois;
    }

    public void setPois(List<MogoPoiItem> pois) {
        this.pois = pois;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<MogoRegeocodeRoad> getRoads() {
        return roads;
    }

    /**
     * Stores the caller's list as is, so one list can end up shared by several records.
     */
    public void setRoads(List<MogoRegeocodeRoad> roads) {
        this.roads = roads;
    }
}
