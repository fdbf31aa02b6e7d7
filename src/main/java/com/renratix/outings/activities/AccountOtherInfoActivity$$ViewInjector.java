/*
 * Binds the three views of the other-info screen to the fields of AccountOtherInfoActivity and
 * clears them again. inject looks up each required id through the ButterKnife finder and casts the
 * view to the field's type. reset sets the same three fields to null, so the activity must not use
 * them until inject runs again.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class AccountOtherInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.AccountOtherInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.customFieldsLayout, "field 'customFieldsLayout'");
    target.customFieldsLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.containerLinearLayout, "field 'containerLinearLayout'");
    target.containerLinearLayout = (LinearLayout) view;
  }

  public static void reset(com.renratix.outings.activities.AccountOtherInfoActivity target) {
    target.toolbar = null;
    target.customFieldsLayout = null;
    target.containerLinearLayout = null;
  }


}
