// Stand-in for the AMap SDK: the map behind a MapView. Keeps camera, markers, lines and listeners;
// MapView draws them.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    // The real map opens on Beijing.
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    OnMapClickListener clickListener;
    OnCameraChangeListener cameraListener;
    private InfoWindowAdapter infoWindowAdapter;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public void setOnMapClickListener(OnMapClickListener l) { clickListener = l; }

    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraListener = l; }

    public void setInfoWindowAdapter(InfoWindowAdapter a) { infoWindowAdapter = a; }

    // No location layer is drawn here, so there is nothing to show or hide.
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Moves at once; the listener hears of it on the main thread, ending in onCameraChangeFinish. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition p = camera = update.change.apply(view);
        view.refresh();
        main.post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(p);
                cameraListener.onCameraChangeFinish(p);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        view.refresh();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        polylines.add(p);
        view.refresh();
        return p;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.setInfoWindow(null, null);
        view.refresh();
    }

    /** For Marker and Polyline. */
    public void removeOverlay(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        if (overlay == view.infoMarker) {
            view.setInfoWindow(null, null);
        }
        view.refresh();
    }

    /** For Marker: shows the adapter's window, else its contents (no adapter: no window). */
    public void showInfoWindow(Marker marker) {
        InfoWindowAdapter a = infoWindowAdapter;
        View v = a == null ? null : a.getInfoWindow(marker);
        view.setInfoWindow(marker, v != null || a == null ? v : a.getInfoContents(marker));
    }

    void destroy() {
        cameraListener = null;
        main.removeCallbacksAndMessages(null);
        clear();
    }
}
