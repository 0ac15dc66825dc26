// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.model;

/**
 * Names the resource file that the engine asks the host for.
 */
public class MapResourceParam {
    public String resName;
}
