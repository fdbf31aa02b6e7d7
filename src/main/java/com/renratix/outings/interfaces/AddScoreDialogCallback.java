/*
 * Three callbacks: a pressed button index, a sync by pairing id, ending the round.
 */
package com.renratix.outings.interfaces;

public interface AddScoreDialogCallback {
    public void onButtonPressed(int which);
    public void onSync(String pairingId);
    public void onEndRound();
}
