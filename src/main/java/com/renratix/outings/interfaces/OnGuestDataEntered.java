/*
 * Single no-argument callback; whatever holds it decides when onClick fires.
 */
package com.renratix.outings.interfaces;

public interface OnGuestDataEntered {
    public void onClick();
}
