/*
 * Assigns the guest screen's toolbar, name field, class label and class spinner by resource id,
 * and nulls all four in reset; each lookup is required and throws when its id is missing from the
 * source.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;

public class AddaGuestActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.AddaGuestActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.nameLabelTextView = (LabelEditTextV2) finder.findRequiredView(source, R.id.nameLabelTextView, "field 'nameLabelTextView'");
    // The layout id guestClass fills guestClassLabel, whose taps open the spinner in the activity.
    target.guestClassLabel = (LabelTextViewV2) finder.findRequiredView(source, R.id.guestClass, "field 'guestClassLabel'");
    target.guestClassSpinner = (Spinner) finder.findRequiredView(source, R.id.guestClassSpinner, "field 'guestClassSpinner'");
  }

  public static void reset(com.renratix.outings.activities.AddaGuestActivity target) {
    target.toolbar = null;
    target.nameLabelTextView = null;
    target.guestClassLabel = null;
    target.guestClassSpinner = null;
  }
}
