/*
 * One no-argument callback, Register, that starts a registration.
 */
package com.renratix.outings.interfaces;

public interface PerformRegistrationInterface {
    public void Register();
}
