package com.renratix.outings.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.renratix.outings.support.Utils;

/**
 * Get firebase FCM registration token.
 */
public class MyInstanceIDListenerService extends FirebaseInstanceIdService {
    /**
     * Receives FCM token refreshes and stores the new token.
     */
    private static final String TAG = "MyInstanceIDListener";
    /**
     * Called when the system determines that the tokens need to be refreshed.
     * This is also called the first time the token is requested.
     */
    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // Only the event is logged, not the token value.
        Log.d(TAG, "Refreshed token");
        // The token is saved through Utils on every refresh, so the stored value is always the
        // latest one.
        Utils.setFCMToken(getApplicationContext(), token);
    }
}
