/*
 * Mutable record of one place suggestion that matches typed text: name, address, district, adCode,
 * type code, an id and a coordinate, with plain accessors and no checks.
 */
package com.pridator.map.search.inputtips;

import com.pridator.map.MogoLatLng;

/**
 * An input tip: a place that matches typed text.
 */
public class MogoTip {
    private String adCode;
    private String address;
    private String district;
    private String name;
    /**
     * Named poiID, unlike poiId in the point classes, so a field-name mapping such as Gson's
     * default uses the key poiID.
     */
    private String poiID;
    /**
     * Null until set, so callers reading it need a null check.
     */
    private MogoLatLng point;
    private String typeCode;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }

    public MogoLatLng getPoint() {
        return point;
    }

    public void setPoint(MogoLatLng point) {
        this.point = point;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
