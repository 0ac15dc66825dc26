// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.guide.model;

public class PathTrafficEventInfo {
}
