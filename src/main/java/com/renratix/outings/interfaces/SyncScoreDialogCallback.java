package com.renratix.outings.interfaces;

/**
 * Passes a match id string when OK is pressed.
 */
public interface SyncScoreDialogCallback {
    public void onOkPressed(String matchId);
}
