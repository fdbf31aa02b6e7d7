/*
 * Binds each view of the tee time booking screen to its field on the activity, and clears those
 * fields again. inject looks up nine views by resource ID through the ButterKnife finder, casts
 * each to its field's type and assigns it. reset sets the same nine fields back to null. The
 * finder searches the source object, so inject must run after the layout has been inflated.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.customviews.LabelTextViewV2;

public class KonnectBookTeeTimeActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given description string when an ID is absent from the source,
   * so a missing view stops injection instead of leaving a null field; a cast fails the same way
   * if a view has another type.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.KonnectBookTeeTimeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.nameLabelTextView, "field 'nameLabelTextView'");
    target.nameLabelTextView = (LabelTextViewV2) view;
    view = finder.findRequiredView(source, R.id.dateLabelTextView, "field 'dateLabelTextView'");
    target.dateLabelTextView = (LabelTextViewV2) view;
    view = finder.findRequiredView(source, R.id.timeLabelTextView, "field 'timeLabelTextView'");
    target.timeLabelTextView = (LabelTextViewV2) view;
    view = finder.findRequiredView(source, R.id.leftHandPlayerText, "field 'leftHandPlayerText'");
    target.leftHandPlayerText = (LabelTextView2) view;
    view = finder.findRequiredView(source, R.id.gameTextView, "field 'gameTextView'");
    target.gameTextView = (LabelTextView2) view;
    view = finder.findRequiredView(source, R.id.LHPSpinner, "field 'LHPSpinner'");
    target.LHPSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.gameSpinner, "field 'gameSpinner'");
    target.gameSpinner = (Spinner) view;
    // The view ID and the field name differ here, and the description string names the field, so a
    // failure message reports the field name.
    view = finder.findRequiredView(source, R.id.selectedPlayers, "field 'selectedPlayersRecyclerView'");
    target.selectedPlayersRecyclerView = (RecyclerView) view;
  }

  /**
   * Nulls exactly the fields that inject sets, dropping the activity's references to its views.
   */
  public static void reset(com.renratix.outings.activities.KonnectBookTeeTimeActivity target) {
    target.toolbar = null;
    target.nameLabelTextView = null;
    target.dateLabelTextView = null;
    target.timeLabelTextView = null;
    target.leftHandPlayerText = null;
    target.gameTextView = null;
    target.LHPSpinner = null;
    target.gameSpinner = null;
    target.selectedPlayersRecyclerView = null;
  }
}
