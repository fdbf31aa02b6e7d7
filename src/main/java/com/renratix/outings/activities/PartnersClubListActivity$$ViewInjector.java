/*
 * Copies four views from source into the matching fields of a PartnersClubListActivity, each
 * looked up by resource id and cast to the field's type, and reset nulls the same four fields
 * again.
 */
package com.renratix.outings.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PartnersClubListActivity$$ViewInjector {
  /**
   * The list id partnersclubListView fills the field clubRecyclerList, a ListView; each quoted
   * text names the field for its lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.PartnersClubListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = (android.support.v7.widget.AppCompatEditText) view;
    view = finder.findRequiredView(source, R.id.partnersclubListView, "field 'clubRecyclerList'");
    target.clubRecyclerList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'");
    target.emptyTextView = (android.widget.TextView) view;
  }

  public static void reset(com.renratix.outings.activities.PartnersClubListActivity target) {
    target.toolbar = null;
    target.searchEditText = null;
    target.clubRecyclerList = null;
    target.emptyTextView = null;
  }
}
