/*
 * Binds the eight views of a BookTeeTimeActivity to its fields and clears them again. inject looks
 * up each view id in the given source through the Butter Knife finder, casts the view to the
 * field's declared type and assigns it to the target. reset sets the same eight fields back to
 * null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;

// Generated code from Butter Knife. Do not modify!
public class BookTeeTimeActivity$$ViewInjector {
  /**
   * findRequiredView throws when the source has no view with the id, and the string names the
   * field in that error. The three add-player views must be TextViews or the casts below fail.
   */
  public static void inject(ButterKnife.Finder finder, final BookTeeTimeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.nameLabelTextView, "field 'nameLabelTextView'");
    target.nameLabelTextView = (LabelTextViewV2) view;
    view = finder.findRequiredView(source, R.id.dateLabelTextView, "field 'dateLabelTextView'");
    target.dateLabelTextView = (LabelTextViewV2) view;
    view = finder.findRequiredView(source, R.id.timeLabelTextView, "field 'timeLabelTextView'");
    target.timeLabelTextView = (LabelTextViewV2) view;
    view = finder.findRequiredView(source, R.id.addMorePlayers1, "field 'addMorePlayers1'");
    target.addMorePlayers1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.addMorePlayers2, "field 'addMorePlayers2'");
    target.addMorePlayers2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.addMorePlayers3, "field 'addMorePlayers3'");
    target.addMorePlayers3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.notesLabelEditText, "field 'notesLabelEditText'");
    target.notesLabelEditText = (LabelEditTextV2) view;
  }

  /**
   * Drops every view reference, so the target must be injected again before these fields are used.
   */
  public static void reset(BookTeeTimeActivity target) {
    target.toolbar = null;
    target.nameLabelTextView = null;
    target.dateLabelTextView = null;
    target.timeLabelTextView = null;
    target.addMorePlayers1 = null;
    target.addMorePlayers2 = null;
    target.addMorePlayers3 = null;
    target.notesLabelEditText = null;
  }
}
