/*
 * Points a FormsActivity's toolbar and formsList fields at the views with those ids, found through
 * the finder and source, and sets both back to null in reset.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class FormsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.FormsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    // The view is cast to ListView, so the layout must hold a ListView under this id.
    view = finder.findRequiredView(source, R.id.formsList, "field 'formsList'");
    target.formsList = (ListView) view;
  }

  public static void reset(com.renratix.outings.activities.FormsActivity target) {
    target.toolbar = null;
    target.formsList = null;
  }
}
