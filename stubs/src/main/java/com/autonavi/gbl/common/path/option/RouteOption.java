// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.path.option;

import com.autonavi.gbl.common.path.drive.model.POIForRequest;

/**
 * An on-board route request.
 */
public class RouteOption {
    private POIForRequest poiForRequest;
    private int routeStrategy;
    private int routeType;
    private int constrainCode;
    private float vehicleCharge;
    private UserAvoidInfo userAvoidInfo;
    private boolean deleted;

    public static RouteOption create() {
        return new RouteOption();
    }

    public void setPOIForRequest(POIForRequest poiForRequest) {
        this.poiForRequest = poiForRequest;
    }

    public POIForRequest getPOIForRequest() {
        return poiForRequest;
    }

    public void setRouteStrategy(int routeStrategy) {
        this.routeStrategy = routeStrategy;
    }

    public int getRouteStrategy() {
        return routeStrategy;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setConstrainCode(int constrainCode) {
        this.constrainCode = constrainCode;
    }

    public int getConstrainCode() {
        return constrainCode;
    }

    public void setVehicleCharge(float vehicleCharge) {
        this.vehicleCharge = vehicleCharge;
    }

    public float getVehicleCharge() {
        return vehicleCharge;
    }

    public void setUserAvoidInfo(UserAvoidInfo userAvoidInfo) {
        this.userAvoidInfo = userAvoidInfo;
    }

    public UserAvoidInfo getUserAvoidInfo() {
        return userAvoidInfo;
    }

    public void delete() {
        deleted = true;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
