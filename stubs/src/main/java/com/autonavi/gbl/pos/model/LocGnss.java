// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.pos.model;

import com.autonavi.gbl.common.model.Coord2DDouble;
import java.math.BigInteger;

public class LocGnss {
    public int sourType;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public Coord2DDouble stPt;
    public int isEncrypted;
    public Coord2DDouble stPtS;
    public float accuracy;
    public float alt;
    public float course;
    public float speed;
    public int num;
    public int isNS;
    public int isEW;
    public float hdop;
    public float vdop;
    public float pdop;
    public int status;
    public int mode;
    public BigInteger tickTime;
    public int dataType;
}
