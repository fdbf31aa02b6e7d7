/*
 * Binds ListingModuleListDetailActivity's toolbar and entry list to the views with the matching
 * ids through ButterKnife's Finder, failing with an error that names the field if either is
 * missing; reset sets both back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class ListingModuleListDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListingModuleListDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.listItemsList, "field 'listItemsList'");
    target.listItemsList = (ListView) view;
  }

  public static void reset(ListingModuleListDetailActivity target) {
    target.toolbar = null;
    target.listItemsList = null;
  }
}
