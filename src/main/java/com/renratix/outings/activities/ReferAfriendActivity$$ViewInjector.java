/*
 * Binds the refer-a-friend screen's toolbar and its five text fields onto the activity, and clears
 * them again. inject looks each view up by id in the given source and casts it to the field's
 * type. It has to run before the activity touches any of these fields. reset sets all six back to
 * null, so any later access to them throws a NullPointerException.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class ReferAfriendActivity$$ViewInjector {
  /**
   * findRequiredView throws if an id is missing from the source, and the quoted field name is used
   * in the error message, so a layout without any one of these ids fails here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.ReferAfriendActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.firstName = (EditText) finder.findRequiredView(source, R.id.firstName, "field 'firstName'");
    target.lastName = (EditText) finder.findRequiredView(source, R.id.lastName, "field 'lastName'");
    target.phoneNumber = (EditText) finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.email = (EditText) finder.findRequiredView(source, R.id.email, "field 'email'");
    target.notes = (EditText) finder.findRequiredView(source, R.id.notes, "field 'notes'");
  }

  /**
   * After this, the activity has no references left to the views that inject bound.
   */
  public static void reset(com.renratix.outings.activities.ReferAfriendActivity target) {
    target.toolbar = null;
    target.firstName = null;
    target.lastName = null;
    target.phoneNumber = null;
    target.email = null;
    target.notes = null;
  }
}
