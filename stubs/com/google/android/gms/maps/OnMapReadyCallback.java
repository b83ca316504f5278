// Stand-in for Google Maps' OnMapReadyCallback (not served for support-library apps).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
