/*
 * Assigns the outings screen's toolbar, outing list and empty-state text by resource id, and nulls
 * them in reset; each lookup is required and throws when its id is missing, so inject must follow
 * setting a layout that has all three.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class AllOutingsListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.AllOutingsListActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.outingsList = (ListView) finder.findRequiredView(source, R.id.outingsList, "field 'outingsList'");
    target.emptyTextView = (TextView) finder.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'");
  }

  public static void reset(com.renratix.outings.activities.AllOutingsListActivity target) {
    target.toolbar = null;
    target.outingsList = null;
    target.emptyTextView = null;
  }
}
