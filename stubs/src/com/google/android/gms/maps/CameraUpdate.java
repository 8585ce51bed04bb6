// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here does not serve.
// A camera move, made by CameraUpdateFactory and applied by GoogleMap.moveCamera / animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** The position after this move from the current one; tilt and bearing stay. */
    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }
}
