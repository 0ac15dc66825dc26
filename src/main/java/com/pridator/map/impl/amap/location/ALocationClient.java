/*
 * Wraps Android's LocationManager to deliver GPS fixes to registered IMogoLocationListener
 * objects. The constructor seeds the cache from the GPS provider's last known fix. start and stop
 * register and remove one internal LocationListener. Each valid update replaces the cached
 * location and goes to every listener as a separate clone. A destroyed flag, checked by every
 * public method, turns later calls into a logged warning. Because destroy nulls the listener set,
 * the manager and the cache, the instance cannot be started again.
 */
package com.pridator.map.impl.amap.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.pridator.map.impl.amap.utils.ObjectUtils;
import com.pridator.map.location.IMogoLocationClient;
import com.pridator.map.location.IMogoLocationListener;
import com.pridator.map.location.MogoLocation;
import com.pridator.utils.logger.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 定位管理
 */

public class ALocationClient implements IMogoLocationClient {

    private static final String TAG = "LocationClient";

    /**
     * Add, remove and dispatch all lock on this set. destroy sets it to null, so the dispatch code
     * copies the reference before using it.
     */
    private Set<IMogoLocationListener> mLocationListeners = new HashSet<>(10);
    private MogoLocation mLastLocation;
    private LocationManager mClient;
    private LocationListener mListener = new InternalLocationListener();
    private boolean mIsDestroyed = false;

    public ALocationClient(Context context) {
        mClient = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = mClient.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        mLastLocation = ObjectUtils.fromAMap(location);
        // When the conversion yields null, an empty MogoLocation is cached, so getLastKnowLocation
        // does not return null before destroy.
        if (mLastLocation == null) {
            mLastLocation = new MogoLocation();
        }
    }

    @Override
    public void start() {
        // Defaults to a minimum of 2000 ms between updates.
        start(2000L);
    }

    @Override
    public void start(long duration) {
        if (mIsDestroyed) {
            destroyWarning();
            return;
        }
        if (mClient != null) {
            // duration is the minimum time between updates in milliseconds, and 1.0F is the
            // minimum distance in metres. Calling start again with the same listener replaces the
            // earlier request.
            mClient.requestLocationUpdates(LocationManager.GPS_PROVIDER, duration, 1.0F, mListener);
            Logger.d(TAG, "start location.");
        }
    }

    @Override
    public void stop() {
        if (mIsDestroyed) {
            destroyWarning();
            return;
        }
        if (mClient != null) {
            mClient.removeUpdates(mListener);
        }
    }

    @Override
    public void addLocationListener(IMogoLocationListener listener) {
        if (mIsDestroyed) {
            destroyWarning();
            return;
        }
        if (listener != null) {
            synchronized (mLocationListeners) {
                mLocationListeners.add(listener);
            }
        }
    }

    @Override
    public void removeLocationListener(IMogoLocationListener listener) {
        if (mIsDestroyed) {
            destroyWarning();
            return;
        }
        if (listener != null) {
            synchronized (mLocationListeners) {
                mLocationListeners.remove(listener);
            }
        }
    }

    @Override
    public MogoLocation getLastKnowLocation() {
        if (mIsDestroyed) {
            destroyWarning();
            // Returns null only after destroy. Callers get the cached object itself, not the clone
            // that listeners receive.
            return null;
        }
        return mLastLocation;
    }

    @Override
    public synchronized void destroy() {
        // The flag is set first so that later callbacks return early. Clearing under the set's
        // lock waits for any dispatch that is already iterating the set.
        mIsDestroyed = true;

        if (mLocationListeners != null) {
            synchronized (mLocationListeners) {
                mLocationListeners.clear();
            }
        }
        mLocationListeners = null;
        if (mClient != null) {
            mClient.removeUpdates(mListener);
        }
        mClient = null;
        mLastLocation = null;
    }

    private class InternalLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (mIsDestroyed) {
                destroyWarning();
                return;
            }

            // 忽略空定位和经纬度为0的无效定位
            if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
                return;
            }
            // The cache is updated before the listener set is checked, so getLastKnowLocation
            // reflects this fix even when no listener is registered.
            mLastLocation = ObjectUtils.fromAMap(location);

            // The local copy keeps the reference that was read, even if destroy nulls the field
            // before the synchronized block is entered.
            Set<IMogoLocationListener> listeners = mLocationListeners;
            if (listeners == null) {
                return;
            }
            synchronized (listeners) {
                Iterator<IMogoLocationListener> listenerIterator = listeners.iterator();
                while (listenerIterator.hasNext()) {
                    // Each listener receives its own clone() of the cached location instead of the
                    // cached object.
                    listenerIterator.next().onLocationChanged(mLastLocation.clone());
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    private void destroyWarning() {
        Logger.w(TAG, "location client has destroyed.");
    }

}
