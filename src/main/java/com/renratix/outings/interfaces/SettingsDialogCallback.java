/*
 * Three no-argument callbacks: close, end round, and sync.
 */
package com.renratix.outings.interfaces;

public interface SettingsDialogCallback {
    public void onClose();
    public void onEndRound();
    public void onSync();
}
