// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.guide.model;

/**
 * A request for guidance data that the engine answers later with an ObtainInfo.
 */
public class AsyncInfo {
    public int type;
}
