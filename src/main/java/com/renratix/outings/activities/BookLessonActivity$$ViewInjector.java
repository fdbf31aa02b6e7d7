/*
 * Binds the views of a BookLessonActivity to its fields and clears them again. inject looks up six
 * view ids in the given source through the Butter Knife finder, casts each view to its field's
 * declared type and stores it on the target. reset sets the same six fields back to null, so the
 * target stops holding those views.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.customviews.LabelTextView;

// Generated code from Butter Knife. Do not modify!
public class BookLessonActivity$$ViewInjector {
  /**
   * findRequiredView throws for any id the source lacks, and the string names the field in that
   * error. A view of the wrong widget class fails at the cast here, not later when the field is
   * used.
   */
  public static void inject(ButterKnife.Finder finder, final BookLessonActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.proLabelEditText, "field 'proLabelEditText'");
    target.proLabelEditText = (LabelTextView) view;
    view = finder.findRequiredView(source, R.id.dateLabelTextView, "field 'dateLabelTextView'");
    target.dateLabelTextView = (LabelTextView) view;
    view = finder.findRequiredView(source, R.id.timeLabelTextView, "field 'timeLabelTextView'");
    target.timeLabelTextView = (LabelTextView) view;
    view = finder.findRequiredView(source, R.id.notesLabelEditText, "field 'notesLabelEditText'");
    target.notesLabelEditText = (LabelEditText) view;
    view = finder.findRequiredView(source, R.id.lengthSpinner, "field 'lengthSpinner'");
    target.lengthSpinner = (LabelSpinner) view;
  }

  /**
   * After this call, any use of these fields before the next inject sees null.
   */
  public static void reset(BookLessonActivity target) {
    target.toolbar = null;
    target.proLabelEditText = null;
    target.dateLabelTextView = null;
    target.timeLabelTextView = null;
    target.notesLabelEditText = null;
    target.lengthSpinner = null;
  }
}
