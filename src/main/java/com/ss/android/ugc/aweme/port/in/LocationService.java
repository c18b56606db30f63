package com.ss.android.ugc.aweme.port.in;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known place, as the platform's location manager gives it. The city code comes
 * from the app's server, which this build has not: none is known.
 */
public final class LocationService {
    static final LocationService INSTANCE = new LocationService();

    /** The newest last known location of any provider, or null without permission or fix. */
    public Location getLocationInfo(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    public String getCityCode() {
        return null;
    }
}
