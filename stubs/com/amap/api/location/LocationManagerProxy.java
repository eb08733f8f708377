// Stand-in for the AMap location SDK (com.amap.api.location): hands location requests on to
// Android's own LocationManager and delivers each fix as an AMapLocation. The provider "lbs"
// (network positioning) maps to the network provider, or to GPS where there is no network one.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationManagerProxy {

    private final LocationManager mLocationManager;
    private final Map<AMapLocationListener, List<LocationListener>> mRequests = new HashMap<AMapLocationListener, List<LocationListener>>();
    private boolean mGpsEnable;

    private LocationManagerProxy(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        if ("lbs".equals(provider)) {
            provider = hasProvider(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        }
        request(provider, minTime, minDistance, listener);
        if (mGpsEnable && !LocationManager.GPS_PROVIDER.equals(provider)) {
            request(LocationManager.GPS_PROVIDER, minTime, minDistance, listener);
        }
    }

    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        requestLocationUpdates(provider, minTime, minDistance, listener);
    }

    /** With GPS enabled, later requests also take the GPS provider's fixes. */
    public void setGpsEnable(boolean enable) {
        mGpsEnable = enable;
    }

    public void removeUpdates(AMapLocationListener listener) {
        List<LocationListener> forwarders = mRequests.remove(listener);
        if (forwarders != null) {
            for (LocationListener forwarder : forwarders) {
                mLocationManager.removeUpdates(forwarder);
            }
        }
    }

    public void destory() {
        for (AMapLocationListener listener : new ArrayList<AMapLocationListener>(mRequests.keySet())) {
            removeUpdates(listener);
        }
    }

    private boolean hasProvider(String name) {
        return mLocationManager.getAllProviders().contains(name);
    }

    private void request(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        if (!hasProvider(provider)) {
            return;
        }
        LocationListener forwarder = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new AMapLocation(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onProviderEnabled(provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onProviderDisabled(provider);
            }
        };
        mLocationManager.requestLocationUpdates(provider, minTime, minDistance, forwarder, Looper.getMainLooper());
        List<LocationListener> forwarders = mRequests.get(listener);
        if (forwarders == null) {
            forwarders = new ArrayList<LocationListener>();
            mRequests.put(listener, forwarders);
        }
        forwarders.add(forwarder);
    }
}
