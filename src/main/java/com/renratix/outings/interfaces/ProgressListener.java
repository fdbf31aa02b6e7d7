/*
 * Delivers a string result through onStringResponse.
 */
package com.renratix.outings.interfaces;

public interface ProgressListener {
    public void onStringResponse(String result);
}
