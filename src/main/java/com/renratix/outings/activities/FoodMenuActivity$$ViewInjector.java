/*
 * Binds the toolbar, list, empty-state layout and button of the food menu layout into
 * FoodMenuActivity, and reset clears those four fields.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class FoodMenuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.FoodMenuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    // The view with the id recyclerView is cast to ListView, so that id must belong to a ListView
    // in the layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.noItemsLayout, "field 'emptyView'");
    target.emptyView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.create_new_btn, "field 'createNew'");
    target.createNew = (Button) view;
  }

  /**
   * Sets each field that inject assigned back to null.
   */
  public static void reset(com.renratix.outings.activities.FoodMenuActivity target) {
    target.toolbar = null;
    target.listView = null;
    target.emptyView = null;
    target.createNew = null;
  }
}
