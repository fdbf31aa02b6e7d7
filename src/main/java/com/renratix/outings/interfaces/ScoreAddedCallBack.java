/*
 * One no-argument callback, scoreAdded, signalling that a score was added.
 */
package com.renratix.outings.interfaces;

public interface ScoreAddedCallBack {
    public void scoreAdded();
}
