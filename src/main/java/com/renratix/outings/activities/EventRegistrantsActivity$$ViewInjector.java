/*
 * Binds the registrants screen's toolbar, search field, list and fast scroller to
 * EventRegistrantsActivity's fields by layout id, and reset nulls all four. The activity calls
 * inject in onCreate and reset in onDestroy through ButterKnife.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.renratix.outings.R;

public class EventRegistrantsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EventRegistrantsActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.searchEditText = (AppCompatEditText) finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    // The layout's recyclerView id is bound to the field named actionButtonsRecyclerView.
    target.actionButtonsRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'actionButtonsRecyclerView'");
    target.fastScroller = (FastScroller) finder.findRequiredView(source, R.id.fastscroll, "field 'fastScroller'");
  }

  public static void reset(EventRegistrantsActivity target) {
    target.toolbar = null;
    target.searchEditText = null;
    target.actionButtonsRecyclerView = null;
    target.fastScroller = null;
  }
}
