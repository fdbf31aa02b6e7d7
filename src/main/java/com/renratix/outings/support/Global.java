package com.renratix.outings.support;

import android.os.Handler;
import android.os.Looper;

/**
 * Helpers that need no Context.
 */
public class Global {

    /**
     * Posts the runnable to the main thread's looper, so it runs after the work already queued
     * there, even when called from the main thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
