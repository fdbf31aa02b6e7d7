/*
 * Stand-in for Fabric's Kit (the base of Crashlytics; Fabric is not served here).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
