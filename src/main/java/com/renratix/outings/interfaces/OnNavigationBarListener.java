/*
 * Tells the listener whether the end buttons should be enabled.
 */
package com.renratix.outings.interfaces;

public interface OnNavigationBarListener {
    public void onChangeEndButtonsEnabled(boolean enabled);
}
