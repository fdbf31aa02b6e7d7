/*
 * Stand-in for the stepstone Android Material Stepper library (com.stepstone.stepper, not served
 * here): a page of a StepperLayout.
 */
package com.stepstone.stepper;

public interface Step {

    /** Null lets the stepper move on; an error keeps it on this step. */
    VerificationError verifyStep();

    /** The step became the shown one. */
    void onSelected();

    /** verifyStep returned this error. */
    void onError(VerificationError error);
}
