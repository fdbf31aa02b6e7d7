// Stand-in for Google Play services location (com.google.android.gms.location.FusedLocationProviderApi): a
// location source that has no device behind it; a run or a test feeds it positions with feed(Location).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private Location lastLocation;
    private final Map<LocationListener, GoogleApiClient> listeners = new LinkedHashMap<>();

    public Location getLastLocation(GoogleApiClient client) {
        return lastLocation;
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        listeners.put(listener, client);
    }

    /**
     * Not part of the real API: makes location the last known one and hands it to each listener
     * whose client is still connected (a disconnected client's listeners are dropped). Null
     * forgets the last location.
     */
    public void feed(Location location) {
        lastLocation = location;
        Iterator<Map.Entry<LocationListener, GoogleApiClient>> entries = listeners.entrySet().iterator();
        while (entries.hasNext()) {
            if (!entries.next().getValue().isConnected()) {
                entries.remove();
            }
        }
        if (location != null) {
            for (LocationListener listener : new ArrayList<>(listeners.keySet())) {
                listener.onLocationChanged(location);
            }
        }
    }
}
