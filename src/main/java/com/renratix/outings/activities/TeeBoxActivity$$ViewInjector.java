/*
 * Binds TeeBoxActivity's toolbar and tee list to the views with ids toolbar and teeRecyclerView,
 * failing if either is missing from the layout; reset sets both fields back to null afterwards.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TeeBoxActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeeBoxActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.teeRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.teeRecyclerView, "field 'teeRecyclerView'");
  }

  public static void reset(TeeBoxActivity target) {
    target.toolbar = null;
    target.teeRecyclerView = null;
  }
}
