// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.common.model;

/**
 * Electric-vehicle settings for route and guide: whether charging stops may be planned.
 */
public class ElecInfoConfig {
    public boolean chargingEnabled;
}
