/*
 * Carries one route's traffic-light count, which reads as 0 until setTrafficLights is called.
 */
package com.pridator.map.navi;

/**
 * One calculated route.
 */
public class MogoCalculatePath {
    private int trafficLights;

    public int getTrafficLights() {
        return trafficLights;
    }

    public void setTrafficLights(int trafficLights) {
        this.trafficLights = trafficLights;
    }
}
