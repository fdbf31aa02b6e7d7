/*
 * Stand-in for Crashlytics (crash reporting service, not served here): keeps nothing and sends
 * nothing; it only lets the app's calls run.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void setUserName(String name) {
    }

    public static void setUserEmail(String email) {
    }

    public static void setString(String key, String value) {
    }
}
