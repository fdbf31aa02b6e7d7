// Stand-in for Google Play services maps (com.google.android.gms.maps.model.Marker): a marker on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    /** There is no drawn map to open a window on. */
    public void showInfoWindow() {
    }
}
