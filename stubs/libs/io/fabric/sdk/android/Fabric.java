/*
 * Stand-in for Fabric (crash reporting set-up, not served here): starts nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
