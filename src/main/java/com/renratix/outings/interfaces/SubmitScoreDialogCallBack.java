/*
 * One no-argument callback, submitScore, with nothing passed along.
 */
package com.renratix.outings.interfaces;

public interface SubmitScoreDialogCallBack {
    public void submitScore();
}
