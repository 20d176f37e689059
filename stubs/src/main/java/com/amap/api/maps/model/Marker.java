// Stand-in for the AMap SDK: a marker on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions o;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.o = options;
    }

    public LatLng getPosition() { return o.position; }
    public String getTitle() { return o.title; }
    public String getSnippet() { return o.snippet; }
    public BitmapDescriptor getIcon() { return o.icon; }
    /** Opens this marker's bubble, made by the map's InfoWindowAdapter. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
