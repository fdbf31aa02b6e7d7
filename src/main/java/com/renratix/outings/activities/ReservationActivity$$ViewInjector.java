/*
 * Binds the reservation screen's toolbar, the read-only room, date and time labels, the people
 * label, the notes field and the people spinner onto the activity. reset clears the same seven
 * fields back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;

// Generated code from Butter Knife. Do not modify!
public class ReservationActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name if an id is missing. The casts also require
   * each layout view to be the matching custom label type.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.ReservationActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.roomLabelEditText = (LabelEditTextV2) finder.findRequiredView(source, R.id.roomLabelEditText, "field 'roomLabelEditText'");
    target.dateLabelEditText = (LabelTextViewV2) finder.findRequiredView(source, R.id.dateLabelEditText, "field 'dateLabelEditText'");
    target.timeLabelEditText = (LabelTextViewV2) finder.findRequiredView(source, R.id.timeLabelEditText, "field 'timeLabelEditText'");
    target.peopleLabelTextView = (LabelTextViewV2) finder.findRequiredView(source, R.id.peopleLabelTextView, "field 'peopleLabelTextView'");
    target.notesLabelEditText = (LabelEditTextV2) finder.findRequiredView(source, R.id.notesLabelEditText, "field 'notesLabelEditText'");
    target.peopleSpinner = (Spinner) finder.findRequiredView(source, R.id.peopleSpinner, "field 'peopleSpinner'");
  }

  /**
   * Once this has run, the activity no longer refers to any of its bound views.
   */
  public static void reset(com.renratix.outings.activities.ReservationActivity target) {
    target.toolbar = null;
    target.roomLabelEditText = null;
    target.dateLabelEditText = null;
    target.timeLabelEditText = null;
    target.peopleLabelTextView = null;
    target.notesLabelEditText = null;
    target.peopleSpinner = null;
  }
}
