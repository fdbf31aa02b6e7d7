/*
 * Hands over the pass code text through passCodeEntered.
 */
package com.renratix.outings.interfaces;

public interface PassCodeDialogCallBack {
    public void passCodeEntered(String passCode);
}
