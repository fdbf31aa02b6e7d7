/*
 * Copies the four views SelectClubActivity needs from a layout source into its fields, and clears
 * them again. inject looks up each id through ButterKnife's Finder, which fails with the quoted
 * field description when a required view is absent, then casts the view to the field's widget
 * type; reset nulls the same four fields.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class SelectClubActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.SelectClubActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = (AppCompatEditText) view;
    // The clubsListView id fills the clubRecyclerList field, which is a plain ListView.
    view = finder.findRequiredView(source, R.id.clubsListView, "field 'clubRecyclerList'");
    target.clubRecyclerList = (ListView) view;
    view = finder.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'");
    target.emptyTextView = (TextView) view;
  }

  public static void reset(com.renratix.outings.activities.SelectClubActivity target) {
    target.toolbar = null;
    target.searchEditText = null;
    target.clubRecyclerList = null;
    target.emptyTextView = null;
  }
}
