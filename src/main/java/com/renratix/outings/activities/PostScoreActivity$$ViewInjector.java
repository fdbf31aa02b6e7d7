/*
 * Binds each view field of PostScoreActivity to the view with the matching id found through a
 * ButterKnife finder, and clears the same fields again. inject looks every id up with
 * findRequiredView, passing a text naming the field for the failure message when an id is absent,
 * then casts the result to the field's type. It needs the layout to be in place already, which is
 * why PostScoreActivity.onCreate calls setContentView before ButterKnife.inject. reset nulls the
 * same seventeen fields so the activity stops holding its views.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;

public class PostScoreActivity$$ViewInjector {
  /**
   * Runs the lookups in field order, so the first id missing from source stops the binding there
   * and leaves any later fields unset. Each cast has to match the view class declared in the
   * layout, or it fails at runtime.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.PostScoreActivity target, Object source) {
    View view;
    // view is reused for every lookup and only carries the result from findRequiredView to the
    // cast on the next line.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    
    view = finder.findRequiredView(source, R.id.firstNameTextView, "field 'firstNameTextView'");
    target.firstNameTextView = (LabelTextViewV2) view;
    
    view = finder.findRequiredView(source, R.id.lastNameTextView, "field 'lastNameTextView'");
    target.lastNameTextView = (LabelTextViewV2) view;
    
    view = finder.findRequiredView(source, R.id.genderTextView, "field 'genderTextView'");
    target.genderTextView = (LabelTextViewV2) view;
    
    // The spinners are bound as plain Spinner, even though the activity only opens them through
    // clicks on the label views next to them.
    view = finder.findRequiredView(source, R.id.genderTypeSpinner, "field 'genderTypeSpinner'");
    target.genderTypeSpinner = (Spinner) view;
    
    view = finder.findRequiredView(source, R.id.ghinEditTextView, "field 'ghinEditTextView'");
    target.ghinEditTextView = (LabelEditTextV2) view;
    
    view = finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
    target.dateTextView = (LabelTextViewV2) view;
    
    view = finder.findRequiredView(source, R.id.numberOfHolesTextView, "field 'numberOfHolesTextView'");
    target.numberOfHolesTextView = (LabelTextViewV2) view;
    
    view = finder.findRequiredView(source, R.id.holeTypeSpinner, "field 'holeTypeSpinner'");
    target.holeTypeSpinner = (Spinner) view;
    
    view = finder.findRequiredView(source, R.id.stateSpinner, "field 'stateSpinner'");
    target.stateSpinner = (Spinner) view;
    
    view = finder.findRequiredView(source, R.id.stateTextView, "field 'stateTextView'");
    target.stateTextView = (LabelTextViewV2) view;
    
    view = finder.findRequiredView(source, R.id.courseTextView, "field 'courseTextView'");
    target.courseTextView = (LabelTextViewV2) view;
    
    view = finder.findRequiredView(source, R.id.teeBoxTextView, "field 'teeBoxTextView'");
    target.teeBoxTextView = (LabelTextViewV2) view;
    
    view = finder.findRequiredView(source, R.id.scoreTypeTextView, "field 'scoreTypeTextView'");
    target.scoreTypeTextView = (LabelTextViewV2) view;
    
    view = finder.findRequiredView(source, R.id.scoreTypeSpinner, "field 'scoreTypeSpinner'");
    target.scoreTypeSpinner = (Spinner) view;
    
    view = finder.findRequiredView(source, R.id.scoreEditTextView, "field 'scoreEditTextView'");
    target.scoreEditTextView = (LabelEditTextV2) view;
    
    // btnSubmit is the last binding, and PostScoreActivity gives it the submit listener.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = (GoClubRoundButton) view;
    
  }

  /**
   * Nulls exactly the fields that inject assigns. Any new field bound in inject needs a matching
   * line here.
   */
  public static void reset(com.renratix.outings.activities.PostScoreActivity target) {
    target.toolbar = null;
    target.firstNameTextView = null;
    target.lastNameTextView = null;
    target.genderTextView = null;
    target.genderTypeSpinner = null;
    target.ghinEditTextView = null;
    target.dateTextView = null;
    target.numberOfHolesTextView = null;
    target.holeTypeSpinner = null;
    target.stateSpinner = null;
    target.stateTextView = null;
    target.courseTextView = null;
    target.teeBoxTextView = null;
    target.scoreTypeTextView = null;
    target.scoreTypeSpinner = null;
    target.scoreEditTextView = null;
    target.btnSubmit = null;
  }
}
