// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.guide.model;

/**
 * The engine's answer to an AsyncInfo request.
 */
public class ObtainInfo {
    public long requestId;
    public int type;
}
