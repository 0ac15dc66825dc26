// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.route.model;

/**
 * Describes a route result: type 0 answers an on-board request, 1 an online (AOS) request.
 */
public class PathResultData {
    public int type;
    public long requestId;

    public PathResultData(int type, long requestId) {
        this.type = type;
        this.requestId = requestId;
    }
}
