// Stand-in for the AMap location SDK: one location fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String city = "";
    int errorCode;
    String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() { return city; }
    /** 0 for a fix. */
    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    /** 1: satellite, as a device reports an outdoor fix. */
    public int getLocationType() { return 1; }
}
