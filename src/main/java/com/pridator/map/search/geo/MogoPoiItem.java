/*
 * Mutable record of one point of interest: its id, title and type code, paired code and name
 * strings at three area levels, phone and snippet text, a distance, three coordinates and a list
 * of nested points. Nothing is validated or derived, and each getter returns what its setter
 * stored.
 */
package com.pridator.map.search.geo;

import com.pridator.map.MogoLatLng;
import java.util.List;

/**
 * A point of interest.
 */
public class MogoPoiItem {
    /**
     * adCode/adName, cityCode/cityName and provinceCode/provinceName are set independently, and
     * nothing here keeps a code and its name in step.
     */
    private String adCode;
    private String adName;
    private String cityCode;
    private String cityName;
    /**
     * An int, so an unset distance reads as 0.
     */
    private int distance;
    /**
     * enter, exit and point are separate references, and each stays null until it is set,
     * independently of the others.
     */
    private MogoLatLng enter;
    private MogoLatLng exit;
    private String poiId;
    private MogoLatLng point;
    private String provinceCode;
    private String provinceName;
    private String snippet;
    /**
     * Null until setSubPois is called, which callers must tell apart from an empty list.
     */
    private List<MogoSubPoiItem> subPois;
    private String tel;
    private String title;
    private String typeCode;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public MogoLatLng getEnter() {
        return enter;
    }

    public void setEnter(MogoLatLng enter) {
        this.enter = enter;
    }

    public MogoLatLng getExit() {
        return exit;
    }

    public void setExit(MogoLatLng exit) {
        this.exit = exit;
    }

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

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it appear in this item.
     */
    public List<MogoSubPoiItem> getSubPois() {
        return subPois;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show up here.
     */
    public void setSubPois(List<MogoSubPoiItem> subPois) {
        this.subPois = subPois;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
