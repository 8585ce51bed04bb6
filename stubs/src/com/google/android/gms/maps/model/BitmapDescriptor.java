// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here does not serve.
// A marker icon; here only the hue of a default marker, which nothing draws.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    @Override
    public String toString() {
        return "BitmapDescriptor(hue=" + hue + ")";
    }
}
