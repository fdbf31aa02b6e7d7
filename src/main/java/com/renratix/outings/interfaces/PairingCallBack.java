/*
 * Starts pairing for the given int pairing id.
 */
package com.renratix.outings.interfaces;

public interface PairingCallBack {
    public void startPairing(int pairingId);
}
