// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here does not serve.
// Called with the map once it is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
