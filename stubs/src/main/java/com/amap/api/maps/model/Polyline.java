// Stand-in for the AMap SDK: a line on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public final class Polyline {
    private final AMap map;
    private final PolylineOptions o;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.o = options;
    }

    public List<LatLng> getPoints() { return o.points; }
    public float getWidth() { return o.width; }
    public int getColor() { return o.color; }

    public void remove() {
        map.removeOverlay(this);
    }
}
