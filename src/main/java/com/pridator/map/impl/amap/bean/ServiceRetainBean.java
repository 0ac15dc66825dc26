/*
 * Mutable pairing of an engine IService with an integer id, both replaceable through setters; the
 * constructor stores them without checks.
 */
package com.pridator.map.impl.amap.bean;

import com.autonavi.gbl.servicemanager.IService;

public class ServiceRetainBean {

    private IService mIService;
    private int id;

    public ServiceRetainBean(IService service, int id) {
        this.mIService = service;
        this.id = id;

    }

    public IService getIService() {
        return mIService;
    }

    public void setIService(IService service) {
        this.mIService = service;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
