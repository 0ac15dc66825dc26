// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.servicemanager;

/**
 * A service that ServiceMgr hands out by id.
 */
public interface IService {
}
