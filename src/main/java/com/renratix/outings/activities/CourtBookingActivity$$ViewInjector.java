/*
 * Binds the six views of the court booking screen to the activity's fields by resource id, and
 * clears them again. inject must run after the layout is inflated because every lookup is
 * required. The cast for each view fixes the type the activity declares for that field. The player
 * field, for example, is cast to LabelTextView while notes is a LabelEditText. reset nulls the
 * same six fields.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.customviews.LabelTextView;

public class CourtBookingActivity$$ViewInjector {
  /**
   * Each cast fails at runtime if the view in the layout is of a different class than the field
   * expects.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.CourtBookingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar)view;
    view = finder.findRequiredView(source, R.id.playerLabelEditText, "field 'playerLabelEditText'");
    target.playerLabelEditText = (LabelTextView)view;
    view = finder.findRequiredView(source, R.id.dateLabelTextView, "field 'dateLabelTextView'");
    target.dateLabelTextView = (LabelTextView)view;
    view = finder.findRequiredView(source, R.id.timeLabelTextView, "field 'timeLabelTextView'");
    target.timeLabelTextView = (LabelTextView)view;
    view = finder.findRequiredView(source, R.id.notesLabelEditText, "field 'notesLabelEditText'");
    target.notesLabelEditText = (LabelEditText)view;
    view = finder.findRequiredView(source, R.id.lengthSpinner, "field 'lengthSpinner'");
    target.lengthSpinner = (LabelSpinner)view;
  }
  /**
   * Nulls every bound view so the activity holds no view references after destroy.
   */
  public static void reset(com.renratix.outings.activities.CourtBookingActivity target) {
    target.toolbar = null;
    target.playerLabelEditText = null;
    target.dateLabelTextView = null;
    target.timeLabelTextView = null;
    target.notesLabelEditText = null;
    target.lengthSpinner = null;
  }
}
