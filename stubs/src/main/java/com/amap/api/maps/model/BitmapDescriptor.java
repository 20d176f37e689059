// Stand-in for the AMap SDK: a marker icon, a drawable or else a pin of a hue.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final int resId;
    public final float hue;

    BitmapDescriptor(int resId, float hue) {
        this.resId = resId;
        this.hue = hue;
    }
}
