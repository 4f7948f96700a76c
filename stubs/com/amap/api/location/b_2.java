// Stand-in for the AMap location SDK's location, which is not served: an android.location.Location
// with an error code and text (j, k; 0 is success) and the fields of its Address (g country,
// p province, e city, i district, r street, s street number).
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class b_2 extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final Address address;

    b_2(Location location, Address address) {
        super(location);
        this.errorCode = 0;
        this.errorInfo = "success";
        this.address = address;
    }

    b_2(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.address = null;
    }

    public int j() {
        return errorCode;
    }

    public String k() {
        return errorInfo;
    }

    public String g() {
        return address.getCountryName();
    }

    public String p() {
        return address.getAdminArea();
    }

    public String e() {
        return address.getLocality();
    }

    public String i() {
        return address.getSubLocality();
    }

    public String r() {
        return address.getThoroughfare();
    }

    public String s() {
        return address.getSubThoroughfare();
    }
}
