// Stand-in for the AMap SDK: switches for the map's on-screen controls. This renderer draws no
// controls, so there is nothing to switch.
package com.amap.api.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
