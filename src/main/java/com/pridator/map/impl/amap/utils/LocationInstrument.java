/*
 * Registers as one shared listener for GPS fixes from the Android location service. Each usable
 * fix becomes a LocSignData record with a LocGnss payload, posted as a message through
 * AutoMessenger. init must be called to start updates. unit clears the stored listener, removes
 * the updates and clears all messages queued in AutoMessenger. setStopLocation only gates the
 * conversion, so fixes keep arriving but are dropped while the flag is set.
 */
package com.pridator.map.impl.amap.utils;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;

import com.autonavi.gbl.common.model.Coord2DDouble;
import com.autonavi.gbl.pos.model.LocGnss;
import com.autonavi.gbl.pos.model.LocSignData;
import com.pridator.commons.AbsMogoApplication;
import com.pridator.map.impl.amap.messager.AutoMessenger;

public class LocationInstrument implements LocationListener{

    public static final String TAG = "12345";
    /**
     * The instance is created the first time getInstance touches this holder, through class
     * initialization, which the JVM runs once and thread-safely.
     */
    private static class LocationInstrumentInstance{
        private static final LocationInstrument instance = new LocationInstrument();
    }
    public static LocationInstrument getInstance(){
        return LocationInstrumentInstance.instance;
    }

    public boolean isStopLocation() {
        return isStopLocation;
    }

    public void setStopLocation(boolean stopLocation) {
        isStopLocation = stopLocation;
    }

    /**
     * While true, onLocationChanged discards every fix; the system registration made by init is
     * left in place.
     */
    private boolean isStopLocation = false;

    private final LocationManager mLocationManager;
    /**
     * Private so instances come only from getInstance; the LocationManager is fetched once from
     * the application context.
     */
    private LocationInstrument() {
        mLocationManager = (LocationManager) AbsMogoApplication.getApp().getSystemService(Context.LOCATION_SERVICE);
    }

    public void init() {
        // Minimum time 1000 ms and minimum distance 0, so updates are limited by time only; GPS is
        // the only provider requested here.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
    }

    /**
     * The listener is cleared and updates are removed before queued messages are cleared, so no
     * new fix can add a message after the queue is emptied.
     */
    public void unit() {
        setOnLocationChangeListener(null);
        mLocationManager.removeUpdates(this);
        AutoMessenger.getInstance().clearAllMessages();
    }
    //接口类
    public interface OnLocationChangeListener {
        void onLocationChange(LocSignData locSignData);
    }

    //实例化接口
    private OnLocationChangeListener onLocationChangeListener;

    /**
     * 位置发生改变是调用
     */
    @Override
    public void onLocationChanged(Location location) {
        // A null location yields 0,0 and returns at the check below, so location.getProvider() is
        // never reached with null; a real fix at exactly 0,0 is dropped the same way.
        double lat = (location == null) ? 0 : location.getLatitude();
        double lon = (location == null) ? 0 : location.getLongitude();
        if ((lat == 0 && lon == 0) || isStopLocation) {
            return;
        }
        LocSignData locSignData = new LocSignData();
        locSignData.dataType = 16;

        LocGnss locGnss = new LocGnss();

        // GPS maps to source type 0 and network to 1; a fix from any other provider returns
        // without sending a message.
        switch(location.getProvider()) {
            case LocationManager.GPS_PROVIDER:
                locGnss.sourType = 0;
                break;

            case LocationManager.NETWORK_PROVIDER:
                locGnss.sourType  = 1;
                break;

            default:
                return;
        }
        Time time = new Time();
        time.set(location.getTime());

        locGnss.year = time.year;
        // Time.month counts from 0, so a January fix is stored as 1.
        locGnss.month = 1 + time.month;
        locGnss.day = time.monthDay;
        locGnss.hour = time.hour;
        locGnss.minute = time.minute;
        locGnss.second = time.second;

        locGnss.stPt = new Coord2DDouble(0, 0);
        locGnss.isEncrypted = 0;

        locGnss.stPtS = new Coord2DDouble();
        locGnss.stPtS.lon = location.getLongitude();
        locGnss.stPtS.lat = location.getLatitude();

        locGnss.accuracy = location.getAccuracy();
        locGnss.alt = (float) location.getAltitude();
        locGnss.course = location.getBearing();
        // getSpeed is in metres per second and 3.6 converts it to km/h. For example, 10 m/s gives
        // 36, which meets the 30 threshold and becomes 39; 5 m/s gives 18 and stays.
        locGnss.speed = (float) (3.6 * location.getSpeed());
        if (locGnss.speed >= 30) {
            locGnss.speed += 3;
        }

        GpsStatus status = mLocationManager.getGpsStatus(null);
        if(null != status){
            locGnss.num = status.getMaxSatellites();
        }

        // Hemisphere, satellite count, dilution values, status and mode are fixed constants rather
        // than values from the fix; num is set to 9 here after the GpsStatus read above.
        locGnss.isNS = 'N';
        locGnss.isEW = 'E';
        locGnss.num = 9;
        locGnss.hdop = 0.9f;
        locGnss.vdop = 0.9f;
        locGnss.pdop = 0.9f;
        locGnss.status = 'A';
        locGnss.mode = 'N';

        locSignData.gnss = locGnss;
        // The record travels in the message's obj field through the shared AutoMessenger.
        Message msg = AutoMessenger.getInstance().newMessage(100021);
        msg.obj = locSignData;
        AutoMessenger.getInstance().sendMessage(msg);
    }

    /**
     * GPS状态变化时触发
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle bundle) {
        // Only the out-of-service and temporarily-unavailable states are logged; other statuses
        // and provider changes do nothing.
        switch (status) {
            //GPS状态为服务区外时
            case LocationProvider.OUT_OF_SERVICE:
                Log.i(TAG, "当前GPS状态为服务区外状态");
                break;
            //GPS状态为暂停服务时
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                Log.i(TAG, "当前GPS状态为暂停服务状态");
                break;
            default:
                break;
        }
    }

    /**
     * GPS开启时触发
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    /**
     * GPS禁用时触发
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * 实例化接口方法
     * @param onLocationChangeListener
     */
    public void setOnLocationChangeListener(OnLocationChangeListener onLocationChangeListener) {
        this.onLocationChangeListener = onLocationChangeListener;
    }

    public OnLocationChangeListener getOnLocationChangeListener() {
        return onLocationChangeListener;
    }
}
