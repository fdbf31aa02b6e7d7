/*
 * Two no-argument choices: retry submitting the completed round, or cancel.
 */
package com.renratix.outings.interfaces;

public interface RetrySubmitCompletedRound {
    public void retry();
    public void cancel();
}
