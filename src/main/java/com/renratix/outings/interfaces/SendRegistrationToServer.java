/*
 * One no-argument callback that sends the registration call.
 */
package com.renratix.outings.interfaces;

public interface SendRegistrationToServer {
    public void sendRegistrationCall();
}
