// Stand-in for the AMap location SDK's client, which is not served. Android's location service
// (GPS) gives the position and its Geocoder the address; each fix, or an error when locating
// fails, goes to the listener as an AMapLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Asks for GPS fixes at least two seconds apart on the main looper and geocodes each to one
 * address, empty when none is found; a refused permission, disabled provider or geocoding failure
 * reaches the listener as an error code.
 */
public class AMapLocationClient implements LocationListener {
    static final int ERROR_PERMISSION = 1;
    static final int ERROR_PROVIDER_DISABLED = 2;
    static final int ERROR_ADDRESS = 3;

    public final Geocoder geocoder;
    private final LocationManager manager;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            listener.onLocationChanged(new AMapLocation(LocationManager.GPS_PROVIDER, ERROR_PERMISSION, e.getMessage()));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            listener.onLocationChanged(new AMapLocation(location, found == null || found.isEmpty() ? new Address(Locale.getDefault()) : found.get(0)));
        } catch (IOException e) {
            listener.onLocationChanged(new AMapLocation(location.getProvider(), ERROR_ADDRESS, e.getMessage()));
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        listener.onLocationChanged(new AMapLocation(provider, ERROR_PROVIDER_DISABLED, provider + " disabled"));
    }
}
