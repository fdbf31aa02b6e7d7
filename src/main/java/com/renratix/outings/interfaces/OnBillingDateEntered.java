/*
 * One no-argument callback, onClick, with no data passed along.
 */
package com.renratix.outings.interfaces;

public interface OnBillingDateEntered {
    public void onClick();
}
