/*
 * Binds the views of the event sign-up layout into the fields of EventSignUpActivity and later
 * clears them. inject looks up nine views by id through the Finder, casts each one to its field's
 * type and assigns it, and reset sets those same nine fields back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelTextView;

// Generated code from Butter Knife. Do not modify!
public class EventSignUpActivity$$ViewInjector {
  /**
   * The source is the object searched for views. The quoted description names the field, so the
   * error raised when a required view is missing says which field could not be bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.EventSignUpActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // The cast assumes that the view with this id in the layout really is of the field's type. If
    // it is not, inject fails here with a ClassCastException.
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.event_title, "field 'eventTitleTextView'");
    target.eventTitleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.event_desc_tv, "field 'eventDescTextView'");
    target.eventDescTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.nameLabelEditText, "field 'nameLabelEditText'");
    target.nameLabelEditText = (LabelEditText) view;
    view = finder.findRequiredView(source, R.id.daLabelEditText, "field 'daLabelEditText'");
    target.daLabelEditText = (LabelEditText) view;
    view = finder.findRequiredView(source, R.id.peopleLabelTextView, "field 'peopleLabelTextView'");
    target.peopleLabelTextView = (LabelTextView) view;
    view = finder.findRequiredView(source, R.id.seatingLabelTextView, "field 'seatingLabelTextView'");
    target.seatingLabelTextView = (LabelTextView) view;
    view = finder.findRequiredView(source, R.id.peopleSpinner, "field 'peopleSpinner'");
    target.peopleSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.seatingSpinner, "field 'seatingSpinner'");
    target.seatingSpinner = (Spinner) view;
  }

  /**
   * This reverses inject, so the activity no longer holds references to the views after it runs.
   */
  public static void reset(com.renratix.outings.activities.EventSignUpActivity target) {
    target.toolbar = null;
    target.eventTitleTextView = null;
    target.eventDescTextView = null;
    target.nameLabelEditText = null;
    target.daLabelEditText = null;
    target.peopleLabelTextView = null;
    target.seatingLabelTextView = null;
    target.peopleSpinner = null;
    target.seatingSpinner = null;
  }
}
