// Stand-in for the AMap SDK: a camera change to apply.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(MapView view);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
