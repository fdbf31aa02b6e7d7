/*
 * Passes the current LatLng location so a distance can be updated.
 */
package com.renratix.outings.interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface MapCallback {
    public void updateDistance(LatLng currentLocation);
}
