package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/** Reads back what the maps stand-in keeps (the real GoogleMap has no way to list its markers). */
public final class MapProbe {
    private MapProbe() {
    }

    public static List<Marker> markers(GoogleMap map) {
        return new ArrayList<>(map.markers);
    }
}
