/*
 * Binds the extra-info fragment's container field to the view with id containerLinearLayout
 * through ButterKnife's required lookup; reset sets that field back to null.
 */
package com.renratix.outings.fragments;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class RegistrationExtraInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.fragments.RegistrationExtraInfoFragment target, Object source) {
    target.containerLinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.containerLinearLayout, "field 'containerLinearLayout'");
  }

  public static void reset(com.renratix.outings.fragments.RegistrationExtraInfoFragment target) {
    target.containerLinearLayout = null;
  }
}
