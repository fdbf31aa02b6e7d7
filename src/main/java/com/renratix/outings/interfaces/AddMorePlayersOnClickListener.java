/*
 * One no-argument callback, addMorePlayers, for a request to add players.
 */
package com.renratix.outings.interfaces;

public interface AddMorePlayersOnClickListener {
    public void addMorePlayers();
}
