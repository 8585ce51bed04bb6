// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here does not serve.
// A marker placed on a GoogleMap, holding the options it was added with.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }
}
