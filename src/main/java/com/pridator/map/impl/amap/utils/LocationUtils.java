/*
 * Wraps Android's LocationManager as a lazily created singleton. It feeds fixes to one registered
 * LocationCallback and into a cached LocSignData that callers read through getLocSignData.
 * initLocation uses the network provider when it is enabled and GPS otherwise; it first replays
 * the last known fix, then requests continuous updates through an inner listener. updateLocation
 * converts each update, overwrites the cached record and posts the callback onto CommonUtil's
 * handler. stopLocation removes the inner listener but keeps the callback and the cached data.
 */
package com.pridator.map.impl.amap.utils;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.Time;
import android.util.Log;

import com.autonavi.gbl.common.model.Coord2DDouble;
import com.autonavi.gbl.pos.model.LocGnss;
import com.autonavi.gbl.pos.model.LocSignData;
import com.pridator.commons.AbsMogoApplication;

import java.math.BigInteger;

/**
 * @Description: 定位功能类
 */
public class LocationUtils {
    private static final String TAG = "LocationUtils";
    //定位更新回调监听
    private LocationCallback mLocationCallback;
    private LocationManager mLocationManager;
    /**
     * Created on the first conversion and then reused; later fixes only replace its gnss field, so
     * a reference obtained from getLocSignData sees them.
     */
    private LocSignData mLocSignData;
    /**
     * volatile so the double-checked getInstance below publishes a fully constructed instance to
     * other threads.
     */
    private static volatile LocationUtils uniqueInstance;
    private MyLocationListener myLocationListener;

    private LocationUtils() {
        mLocationManager = (LocationManager) AbsMogoApplication.getApp().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The lock is taken only while no instance exists; the second null check stops two threads
     * from each creating one.
     */
    public static LocationUtils getInstance() {
        if (uniqueInstance == null) {
            synchronized (LocationUtils.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new LocationUtils();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * Clears the callback only when the argument is the one currently registered, so an older
     * caller cannot remove a newer registration.
     */
    public void unregisterLocationCallback(LocationCallback callback) {
        if (mLocationCallback == callback) {
            mLocationCallback = null;
        }
    }

    /**
     * Replaces any earlier callback. The callback must be non-null whenever a last known fix
     * exists, because it is invoked directly below.
     */
    public void initLocation(LocationCallback callback) {
        Location location = null;
        mLocationCallback = callback;

        if (myLocationListener == null) {
            myLocationListener = new MyLocationListener();
        }
        //网络定位
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Log.e(TAG, "LocationManager.NETWORK_PROVIDER");
            // On the network path the last known fix fills the cached record, and it reaches the
            // callback twice: once posted from updateLocation and once directly on the next line.
            if (location != null) {
                updateLocation(location);
                mLocationCallback.onLocationChanged(location);
            }
            // Zero minimum time and distance, so every update the provider produces is delivered
            // to the inner listener.
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, myLocationListener);
        } else {
            //gps定位
            Log.e(TAG, "LocationManager.GPS_PROVIDER");
            location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // On the GPS path the last known fix goes only to the callback; the cached record
            // stays as it was until the first live update.
            if (location != null) {
                mLocationCallback.onLocationChanged(location);
            }
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, myLocationListener);
        }
    }

    public interface LocationCallback {
        void onLocationChanged(Location location);
    }

    /**
     * 定位监听器
     */
    private class MyLocationListener implements LocationListener {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged!");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled!" + provider);

        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled!" + provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            Log.e(TAG, "onLocationChanged!");
            updateLocation(location);
        }
    }

    /**
     * 基于Android原生系统定位SDK，更新地位
     */
    private void updateLocation(final Location location) {
        if (mLocSignData == null) {
            mLocSignData = new LocSignData();
        }
        mLocSignData.dataType = 16;
        LocGnss gnss = new LocGnss();
        // Passive and other providers leave sourType untouched by this switch, but the fix is
        // still converted and delivered.
        switch (location.getProvider()) {
            case LocationManager.GPS_PROVIDER:
                gnss.sourType = 0;
                break;
            case LocationManager.NETWORK_PROVIDER:
                gnss.sourType = 1;
                break;
            case LocationManager.PASSIVE_PROVIDER:
                break;
            default:
                break;
        }

        Time time = new Time();
        time.set(location.getTime());

        gnss.year = time.year;
        gnss.month = 1 + time.month;
        gnss.day = time.monthDay;
        gnss.hour = time.hour;
        gnss.minute = time.minute;
        gnss.second = time.second;

        gnss.stPt = new Coord2DDouble();
        gnss.isEncrypted = 0;

        gnss.stPtS = new Coord2DDouble();
        gnss.stPtS.lon = location.getLongitude();
        gnss.stPtS.lat = location.getLatitude();

        gnss.accuracy = location.getAccuracy();
        gnss.alt = (float) location.getAltitude();
        gnss.course = location.getBearing();
        // Metres per second times 3.6 gives km/h. For example, 10 m/s gives 36, which meets the
        // threshold and becomes 39.
        gnss.speed = (float) (3.6 * location.getSpeed());
        if (gnss.speed >= 30) {
            gnss.speed += 3;
        }

        GpsStatus status = mLocationManager.getGpsStatus(null);
        if (null != status) {
            gnss.num = status.getMaxSatellites();
        }
        // tickTime holds the milliseconds since boot at conversion time, turned into a BigInteger
        // through its decimal string.
        gnss.tickTime = new BigInteger(SystemClock.elapsedRealtime() + "");

        gnss.isNS = 'N';
        gnss.isEW = 'E';
        gnss.num = 9;
        gnss.hdop = 0.9f;
        gnss.vdop = 0.9f;
        gnss.pdop = 0.9f;
        gnss.status = 'A';
        gnss.mode = 'N';
        gnss.dataType = 16;

        mLocSignData.gnss = gnss;
        if (mLocationCallback != null) {
            // The callback runs later on the handler's thread, after mLocSignData already holds
            // this fix, unless it was unregistered in between.
            CommonUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    LocationCallback callback = mLocationCallback;
                    if (callback != null) {
                        callback.onLocationChanged(location);
                    }
                }
            });
        }

        Log.e(TAG, "onLocationChanged: onLocationChanged, provider:" + location.getProvider()
                + ", Lng:" + location.getLongitude() + ", Lat:" + location.getLatitude() + ", altitude:"+location.getAltitude()
                + ",mLocSignData.getDataType() = " + mLocSignData.dataType);
    }

    /**
     * 停止基于Android原生系统的定位
     */
    public void stopLocation() {
        // Both guards allow this to be called before initLocation; the callback and cached record
        // are left as they are.
        if (mLocationManager != null && myLocationListener != null) {
            mLocationManager.removeUpdates(myLocationListener);
        }
    }

    /**
     * 获取最新地位信息
     */
    public LocSignData getLocSignData() {
        // Null until the first fix has been converted by updateLocation.
        return mLocSignData;
    }
}
