/*
 * Converts a search-service LatLonPoint to a map LatLng, keeping null as null.
 */
package com.lm.zhanghe.alimap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
