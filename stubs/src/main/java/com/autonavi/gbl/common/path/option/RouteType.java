// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.path.option;

public class RouteType {
    public @interface RouteType1 {
    }
}
