/*
 * Binds the registration screen's toolbar and stepper layout into the activity's fields through
 * ButterKnife's finder, casting each view; reset sets both fields back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.stepstone.stepper.StepperLayout;

public class NewRegistrationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewRegistrationActivity target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.stepperLayout, "field 'mStepperLayout'");
    target.mStepperLayout = (StepperLayout) view;
  }

  public static void reset(NewRegistrationActivity target) {
    target.toolbar = null;
    target.mStepperLayout = null;
  }
}
