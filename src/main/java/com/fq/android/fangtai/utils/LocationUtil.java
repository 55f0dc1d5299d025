package com.fq.android.fangtai.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Whether the phone can locate itself, which Android requires before it shows Wi-Fi scan results.
 */
public class LocationUtil {

    /**
     * The last known location from any provider, or null (none yet, or no permission).
     */
    public static Location getLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }

    public static boolean isGpsEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
