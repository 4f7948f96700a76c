// Stand-in for the AMap location SDK's location, which is not served: an android.location.Location
// with an error code and text (0 is success) and the fields of its Address.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final Address address;

    AMapLocation(Location location, Address address) {
        super(location);
        this.errorCode = 0;
        this.errorInfo = "success";
        this.address = address;
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.address = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCountry() {
        return address.getCountryName();
    }

    public String getProvince() {
        return address.getAdminArea();
    }

    public String getCity() {
        return address.getLocality();
    }

    public String getDistrict() {
        return address.getSubLocality();
    }

    public String getStreet() {
        return address.getThoroughfare();
    }

    public String getStreetNum() {
        return address.getSubThoroughfare();
    }
}
