// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here does not serve.
// Default marker icons by hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_BLUE = 240.0f;

    private BitmapDescriptorFactory() {
    }

    /** A default marker of the given hue, which must be in [0, 360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0.0f || hue >= 360.0f) {
            throw new IllegalArgumentException("Hue must be in [0, 360): " + hue);
        }
        return new BitmapDescriptor(hue);
    }
}
