// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.route.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An online (AOS) route request. Coordinates are decimal strings; vias are "lon,lat" pairs joined
 * by "|".
 */
public class RouteAosOption {
    private String fromX;
    private String fromY;
    private String toX;
    private String toY;
    private String viaPoints;
    private String sdkVer;
    private String routeVer;
    private int contentOption;
    private int flag;
    private String policy2;
    private long requestTimeOut;
    private final Map<Integer, String> extraParams = new LinkedHashMap<>();
    private int carType;
    private String carPlate;
    private float vehicleCharge;
    private boolean deleted;

    public static RouteAosOption create() {
        return new RouteAosOption();
    }

    public void setFromX(String fromX) {
        this.fromX = fromX;
    }

    public String getFromX() {
        return fromX;
    }

    public void setFromY(String fromY) {
        this.fromY = fromY;
    }

    public String getFromY() {
        return fromY;
    }

    public void setToX(String toX) {
        this.toX = toX;
    }

    public String getToX() {
        return toX;
    }

    public void setToY(String toY) {
        this.toY = toY;
    }

    public String getToY() {
        return toY;
    }

    public void setViaPoints(String viaPoints) {
        this.viaPoints = viaPoints;
    }

    public String getViaPoints() {
        return viaPoints;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public void setRouteVer(String routeVer) {
        this.routeVer = routeVer;
    }

    public String getRouteVer() {
        return routeVer;
    }

    public void setContentOption(int contentOption) {
        this.contentOption = contentOption;
    }

    public int getContentOption() {
        return contentOption;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setPolicy2(String policy2) {
        this.policy2 = policy2;
    }

    public String getPolicy2() {
        return policy2;
    }

    public void setRequestTimeOut(long requestTimeOut) {
        this.requestTimeOut = requestTimeOut;
    }

    public long getRequestTimeOut() {
        return requestTimeOut;
    }

    public void addExtraParam(int key, String value) {
        extraParams.put(key, value);
    }

    public Map<Integer, String> getExtraParams() {
        return extraParams;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public void setVehicleCharge(float vehicleCharge) {
        this.vehicleCharge = vehicleCharge;
    }

    public float getVehicleCharge() {
        return vehicleCharge;
    }

    public void delete() {
        deleted = true;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
