/*
 * Assigns the toolbar, label and name-entry views of the member-picking screen by resource id, and
 * nulls them in reset; each lookup is required and throws when its id is absent from the source.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class AddTeeTimeMemberActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.AddTeeTimeMemberActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.labelTextView = (TextView) finder.findRequiredView(source, R.id.labelTextView, "field 'labelTextView'");
    // The layout id username fills the field userName; the quoted text only names the field in the
    // error message.
    target.userName = (AutoCompleteTextView) finder.findRequiredView(source, R.id.username, "field 'userName'");
  }

  public static void reset(com.renratix.outings.activities.AddTeeTimeMemberActivity target) {
    target.toolbar = null;
    target.labelTextView = null;
    target.userName = null;
  }
}
