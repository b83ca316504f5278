// Stand-in for Google Maps' GoogleMap (not served for support-library apps): keeps camera and markers, maps taps to positions; renders no tiles.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    LatLng target = new LatLng(0, 0);
    float zoom = MIN_ZOOM;
    final List<MarkerOptions> markers = new ArrayList<>();
    private OnMapClickListener clickListener;
    View view; // the view showing this map, redrawn on changes

    GoogleMap() {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /**
     * Returns nothing here, whereas Google Maps returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        changed();
    }

    public void clear() {
        markers.clear();
        changed();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        changed();
    }

    /** No animation here: the camera jumps to the end state. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void changed() {
        if (view != null) view.postInvalidate();
    }

    // --- Web Mercator projection: world width = 256 * 2^zoom dp, camera target at the view's centre ---

    private double worldSize(float density) {
        return 256.0 * Math.pow(2, zoom) * density;
    }

    private static double worldX(LatLng p, double size) {
        return (p.longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(LatLng p, double size) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    /** Screen point of p in a view of the given size. */
    float[] toScreen(LatLng p, int width, int height, float density) {
        double size = worldSize(density);
        return new float[]{
                (float) (worldX(p, size) - worldX(target, size) + width / 2.0),
                (float) (worldY(p, size) - worldY(target, size) + height / 2.0)};
    }

    /** Position under the screen point (x, y) of a view of the given size. */
    LatLng fromScreen(float x, float y, int width, int height, float density) {
        double size = worldSize(density);
        double wx = worldX(target, size) + x - width / 2.0;
        double wy = worldY(target, size) + y - height / 2.0;
        double lng = wx / size * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * wy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    void onTap(float x, float y, int width, int height, float density) {
        if (clickListener != null) clickListener.onMapClick(fromScreen(x, y, width, height, density));
    }
}
