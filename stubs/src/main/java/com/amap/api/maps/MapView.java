// Stand-in for the AMap SDK: a plain view that draws the map (lines, markers, the open info
// window, in Web Mercator) and pans it by dragging.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private boolean resumed, dragging;
    private float downX, downY, lastX, lastY;
    Marker infoMarker;
    private View infoWindow;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEDEAE2);
    }

    public void onCreate(Bundle state) {
        double[] c = state == null ? null : state.getDoubleArray("amap.camera");
        if (c != null) {
            map.camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2]);
        }
    }

    public void onSaveInstanceState(Bundle out) {
        CameraPosition c = map.camera;
        out.putDoubleArray("amap.camera", new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    // Like the real surface, nothing is drawn while paused.
    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        map.destroy();
    }

    public AMap getMap() {
        return map;
    }

    void refresh() {
        invalidate();
        requestLayout();
    }

    void setInfoWindow(Marker marker, View window) {
        removeView(infoWindow);
        infoMarker = marker;
        infoWindow = window;
        if (window != null) {
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    // Web Mercator: the world is a unit square, 256 dp wide at zoom 0.
    private static double mx(double lng) {
        return (lng + 180) / 360;
    }

    private static double my(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private double scale(float zoom) {
        return 256 * dp * Math.pow(2, zoom);
    }

    private PointF toScreen(LatLng p) {
        double s = scale(map.camera.zoom);
        LatLng c = map.camera.target;
        return new PointF((float) (getWidth() / 2.0 + (mx(p.longitude) - mx(c.longitude)) * s),
                (float) (getHeight() / 2.0 + (my(p.latitude) - my(c.latitude)) * s));
    }

    private LatLng fromScreen(float x, float y) {
        double s = scale(map.camera.zoom);
        LatLng c = map.camera.target;
        double wx = mx(c.longitude) + (x - getWidth() / 2.0) / s;
        double wy = my(c.latitude) + (y - getHeight() / 2.0) / s;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - wy) * 2 * Math.PI)) - Math.PI / 2), wx * 360 - 180);
    }

    CameraPosition fit(LatLngBounds b, int padding) {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        double dx = (mx(b.northeast.longitude) - mx(b.southwest.longitude)) * scale(0);
        double dy = (my(b.southwest.latitude) - my(b.northeast.latitude)) * scale(0);
        double fit = Math.min((w - 2.0 * padding) / Math.max(dx, 1e-6), (h - 2.0 * padding) / Math.max(dy, 1e-6));
        float zoom = (float) Math.max(3, Math.min(19, Math.log(fit) / Math.log(2)));
        return new CameraPosition(new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                (b.southwest.longitude + b.northeast.longitude) / 2), zoom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (infoWindow != null) {
            PointF p = toScreen(infoMarker.getPosition());
            infoWindow.setTranslationX(p.x - infoWindow.getWidth() / 2f);
            infoWindow.setTranslationY(p.y - infoWindow.getHeight() - 28 * dp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!resumed) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            PointF last = null;
            for (LatLng p : line.getPoints()) {
                PointF s = toScreen(p);
                if (last != null) {
                    canvas.drawLine(last.x, last.y, s.x, s.y, paint);
                }
                last = s;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.markers) {
            PointF s = toScreen(m.getPosition());
            BitmapDescriptor icon = m.getIcon();
            Drawable d = icon.resId == 0 ? null : getContext().getDrawable(icon.resId);
            if (d != null) {
                // Every drawable icon is scaled into a 24 dp square standing on the point,
                // whatever its own size, while AMap draws a marker bitmap at its own size.
                d.setBounds((int) (s.x - 12 * dp), (int) (s.y - 24 * dp), (int) (s.x + 12 * dp), (int) s.y);
                d.draw(canvas);
            } else {
                // A pin: a disc of the marker's hue on a stem.
                paint.setColor(Color.HSVToColor(new float[]{icon.hue, 0.9f, 0.9f}));
                canvas.drawRect(s.x - dp, s.y - 16 * dp, s.x + dp, s.y, paint);
                canvas.drawCircle(s.x, s.y - 18 * dp, 9 * dp, paint);
            }
        }
    }

    // A drag pans the camera (onCameraChange on each step, onCameraChangeFinish on release); a tap clicks.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        AMap.OnCameraChangeListener l = map.cameraListener;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
            downY = lastY = e.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && (dragging || Math.hypot(e.getX() - downX, e.getY() - downY) > 8 * dp)) {
            dragging = true;
            map.camera = new CameraPosition(fromScreen(getWidth() / 2f - (e.getX() - lastX),
                    getHeight() / 2f - (e.getY() - lastY)), map.camera.zoom);
            lastX = e.getX();
            lastY = e.getY();
            refresh();
            if (l != null) {
                l.onCameraChange(map.camera);
            }
        } else if (action == MotionEvent.ACTION_UP && dragging && l != null) {
            l.onCameraChangeFinish(map.camera);
        } else if (action == MotionEvent.ACTION_UP && !dragging) {
            // A tap on a marker (the top one first) opens its info window, as on the real map; elsewhere it clicks the map.
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                Marker m = map.markers.get(i);
                PointF s = toScreen(m.getPosition());
                if (Math.hypot(e.getX() - s.x, e.getY() - s.y) < 16 * dp) {
                    m.showInfoWindow();
                    return true;
                }
            }
            if (map.clickListener != null) {
                map.clickListener.onMapClick(fromScreen(e.getX(), e.getY()));
            }
        }
        return true;
    }
}
