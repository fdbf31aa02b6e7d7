/*
 * Binds TeeTimesListActivity's toolbar and list to the views with ids toolbar and recyclerView,
 * failing if either is missing from the layout; reset sets both fields back to null afterwards.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TeeTimesListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeeTimesListActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  public static void reset(TeeTimesListActivity target) {
    target.toolbar = null;
    target.recyclerView = null;
  }
}
