/*
 * Binds the seven ViewHolderGuest fields to views found by id under the source, and reset nulls
 * the same seven fields. Each lookup passes a description naming the field, which ButterKnife uses
 * in its error if the id is missing. The fields are package-private and this class sits in the
 * same package, so it assigns them directly.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class GroupsListAdapter$ViewHolderGuest$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupsListAdapter.ViewHolderGuest target, Object source) {
    View view;
    // The row layout's mainLayout view must be a LinearLayout, or this cast throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.guestNumberCount, "field 'guestNumberCount'");
    target.guestNumberCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.guestNameTextView, "field 'guestNameTextView'");
    target.guestNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.emailTextView, "field 'emailTextView'");
    target.emailTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.hdcpTextView, "field 'hdcpTextView'");
    target.hdcpTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.ghinTextView, "field 'ghinTextView'");
    target.ghinTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.genderTextView, "field 'genderTextView'");
    target.genderTextView = (TextView) view;
  }

  /**
   * Clearing every field drops the holder's references to the row's views.
   */
  public static void reset(GroupsListAdapter.ViewHolderGuest target) {
    target.mainLayout = null;
    target.guestNumberCount = null;
    target.guestNameTextView = null;
    target.emailTextView = null;
    target.hdcpTextView = null;
    target.ghinTextView = null;
    target.genderTextView = null;
  }
}
